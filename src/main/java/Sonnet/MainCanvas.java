package Sonnet;

import java.awt.Graphics;

import javax.swing.JPanel;

// Shows the picture that the render loop paints into Sonnet_2.I; a Swing component, so the
// frame's repaint after each frame redraws it.

    class MainCanvas extends JPanel
    {
        @Override
        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            g.drawImage(Sonnet_2.I, 0, 0, null);
        }
    }
