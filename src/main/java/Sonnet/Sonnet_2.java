package Sonnet;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.swing.JFrame;

// Declare the class variable

    class Sonnet_2
    {
        // Initialize the main variables
		static int initialScreenSizeX = 1440;static int initialScreenSizeY = 900;
		/**
		 * Replaced by the frame's size on every frame, so the pixel loops follow the window rather
		 * than the initial size.
		 */
		static Dimension Dim = new Dimension(initialScreenSizeX,initialScreenSizeY);
		static Dimension DimCheck = new Dimension(initialScreenSizeX,initialScreenSizeY);
		/**
		 * Half the drawing area, less one; for 1440 by 900 this is ((1441)/2 - 1, (863)/2 - 1) =
		 * (719, 430), with 37 taken off the height before halving.
		 */
		static Dimension HalfedDim = new Dimension(Math.round(((Dim.width + 1)/2 - 1)), Math.round((Dim.height - 37)/2 - 1));
                                           /**
                                            * The single image every frame is written into; its
                                            * size is fixed here, and the per-frame size is clamped
                                            * to it.
                                            */
                                           static BufferedImage I = new BufferedImage(Dim.width, Dim.height, BufferedImage.TYPE_INT_RGB);
                                           /**
                                            * choice drives the main loop's states: 0 animates, 1
                                            * moves to 2, 2 moves to 4, and 4 stops the loop.
                                            */
                                           static int borderSizeX = Dim.width/12,borderSizeY = Dim.height/6, choice = 0;
                                           /**
                                            * The six gradient bands run between seven of the
                                            * colors below, red through purple.
                                            */
                                           final static int numberOfColorsInTheRainbow = 7; 
                                           /**
                                            * Each color is given as red, green and blue components
                                            * in the range 0 to 255.
                                            */
                                           final static Color red = new Color(new double[]{193, 0, 00}); final static Color orange = new Color(new double[]{255, 134, 0}); final static Color yellow = new Color(new double[]{246, 252, 15});
                                           final static Color green = new Color(new double[]{0, 133, 50}); final static Color teal = new Color(new double[]{3,224,149}); final static Color blue = new Color(new double[]{0, 0, 192});
                                           final static Color purple = new Color(new double[]{122, 0, 178}); final static Color black = new Color(new double[]{0,0,0}); final static Color white = new Color(new double[]{255,255,255});

                                           final static Color brown = new Color(new double[]{131, 103, 71}); final static Color bronze = new Color(new double[]{152, 123, 46});
                                           final static Color silver = new Color(new double[]{193, 192, 192}); final static Color gold = new Color(new double[]{205, 191, 44});
                                           final static Color lime = new Color(new double[]{126, 193, 33}); final static Color pink = new Color(new double[]{255, 64, 143}); 

        /**
         * Returns as soon as the constructor has started the worker thread; the program then lives
         * on in that thread and the window.
         */
        public static void main(String[] args)
        throws InterruptedException { new Sonnet_2(); }

        // constructor, run thread etc.
        Sonnet_2()
        { // Multi-threaded programming
            // The drawing loop runs on its own thread, so the constructor returns at once.
            new Thread(() -> rainbowSystem()).start();
        }

        void rainbowSystem()
        {
            // Initialize the components
            JFrame frame = new JFrame("Sonnet");
            // Added to the center region of the frame's default border layout.
            frame.add("Center", new MainCanvas());
            frame.setSize(Dim);
            // Maximizing means later calls to frame.getSize return the window's real size rather
            // than Dim.
            frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
            frame.setResizable(true);
            frame.setVisible(true);
            // Closing the window exits the JVM, which also stops the drawing thread, whose loop
            // otherwise keeps going while choice stays 0.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            // Declare and initialize the major variables
            WritableRaster raster = I.getRaster();
            int x = 0, y = 0, position = 0, xMinusxSlider = 0, yMinusxSlider = 0, cxMx = 0, ySlider = 0, yMinusySlider = 0, cyMy = 0, tempValue = 0, xSliderFactor = 1, xSliderBackAndFourth = 1;
                // One Color object is reused for every pixel and overwritten before each write
                // into the buffer.
                Color color = new Color(new double[]{0,0,0});
                int[] background = {255,255,255};

            double colorInterval = 0, xSlider = 0, xPhotonShlep = Math.round((Dim.width + 1)/2 - 1), yPhotonShlep = Math.round((Dim.height - 60 + 1)/2 - 1), angle = 0;
            boolean TrispectralRainbow = false;

            // Main loop
            while( choice != 4 )
            {
                // Main options
                if( choice == 0 )
                {
                    // colorInterval is the width of one band, a third of it when
                    // TrispectralRainbow is set; the frame loop recomputes it from HalfedDim
                    // before use.
                    Dim = frame.getSize(); HalfedDim.width = Math.round(((Dim.width + 1)/2 - 1)); HalfedDim.height = Math.round(((Dim.height - 37)/2 - 1));
                    // six gradients between the seven rainbow colors
                    colorInterval = (Dim.width/6); if(TrispectralRainbow == true){ colorInterval = colorInterval/3;}

                    // For HalfedDim (719, 430) the radial distance is the square root of 720
                    // squared plus 431 squared, about 839.1.
                    double yIncrement = 0, colorDisplacement = 0, radialDistance = 0, radialVariableDistance = Math.pow(Math.pow(HalfedDim.width + 1, 2) + Math.pow(HalfedDim.height + 1, 2),0.5);
                        radialDistance = radialVariableDistance; angle = 2*Math.PI*radialDistance; angle = 0; radialVariableDistance = radialDistance*14.4 + colorDisplacement + yIncrement;
                            // colorDisplacement is 0 here, so every animation run starts with
                            // xSlider at 1.
                            xSlider = 1 + (int)Math.round(colorDisplacement);

                    // Animate the rainbow, sliding it forth and back over 480 frames
                    while( xSlider <= 480.0)
                    {
                        // Re-read every frame so the picture follows a resized window, kept within I.
                        Dim = frame.getSize(); Dim.setSize(Math.min(Dim.width, I.getWidth()), Math.min(Dim.height, I.getHeight())); HalfedDim.width = Math.round(((Dim.width + 1)/2 - 1)); HalfedDim.height = Math.round(((Dim.height - 37)/2 - 1));
                        // Three ints per pixel, for 2w+1 columns and 2h rows, where w and h are
                        // HalfedDim's width and height; a new array starts all zero, and the pixel
                        // loops never write the last column, so it stays black.
                        background = new int[((HalfedDim.width*2+1))*((HalfedDim.height*2))*3];
                        // A triangle wave: xSlider 1 to 239 gives 1 to 239, then 240 gives 240 and
                        // 480 gives 0, so the pattern slides out and back.
                        if( xSlider < 240.0 ) { xSliderBackAndFourth = (int)xSlider; } else { xSliderBackAndFourth = 480 - (int)xSlider; };
                        // Grows slightly faster than linearly; for 100, 100 to the power 1.2 is
                        // about 251.19, truncated to 251.
                        xSliderFactor = (int)Math.pow(xSliderBackAndFourth,1.2); angle = 2*Math.PI*radialDistance; colorDisplacement = 0;
                        // Integer division; for w 719, 1438/6 gives a band 239 pixels wide.
                        colorInterval = (HalfedDim.width*2/6);

                        for(x = 0; x < (HalfedDim.width*2); x++)
                        {
                            for(y = 0; y < (HalfedDim.height*2); y++)
                            {
                                // The middle row is drawn black, which also keeps the division by
                                // (y - h) away from zero.
                                if( (y - HalfedDim.height) != 0 )
                                {   position = (int)(0- (y + (246*xSliderBackAndFourth) - HalfedDim.height) - (x + 24*xSliderBackAndFourth - 4*HalfedDim.width)*2*HalfedDim.width/(y - HalfedDim.height)*((long)xSliderFactor)/(2*HalfedDim.width));
                                    // Wrap the position into one full spectrum
                                    while( position < 0 ) { position = (int)(position + colorInterval*6); }
                                    // A position exactly equal to six bands stays as it is and
                                    // lands at the end of the blue-to-purple band.
                                    while( position > colorInterval*6 ) { position = (int)(position - colorInterval*6); }
                                    // Each branch passes the band width, the offset inside the
                                    // band and the band's two end colors; with bands of 239,
                                    // position 430 falls in orange to yellow at offset 191.
                                    if( position < (colorInterval*1) ) { color.ColorSlider(colorInterval, position, red, orange);
                                }
                                    else if( position < (colorInterval*2) ){ color.ColorSlider(colorInterval, position - colorInterval*1, orange, yellow);
                                }
                                    else if( position < (colorInterval*3) ){ color.ColorSlider(colorInterval, position - colorInterval*2, yellow, green);
                                }
                                    else if( position < (colorInterval*4) ){ color.ColorSlider(colorInterval, position - colorInterval*3, green, teal);
                                }
                                    else if( position < (colorInterval*5) ){ color.ColorSlider(colorInterval, position - colorInterval*4, teal, blue);
                                }
                                        else { color.ColorSlider(colorInterval, position - colorInterval*5, blue, purple); };
                                } else
                                    { color.RGB = black.RGB; };
                                // The offset 3x + (6w+3)y equals 3(x + (2w+1)y), a row stride of
                                // 2w+1 pixels that matches the width passed to setPixels.
                                background[3*x + ((((HalfedDim.width*6)+3))*y) + 0] = (int) color.RGB[0];
                                background[3*x + ((((HalfedDim.width*6)+3))*y) + 1] = (int) color.RGB[1];
                                background[3*x + ((((HalfedDim.width*6)+3))*y) + 2] = (int) color.RGB[2];
                            }
                            
                        }
                        raster.setPixels(0, 0, ((HalfedDim.width*2) + 1), ((HalfedDim.height*2)),  background);
                        // About ten frames a second, so one 480-frame run takes at least 48
                        // seconds.
                        try { Thread.sleep(100);} catch (Exception e) {e.printStackTrace();};
                        xSlider += 1;
                        // Asks Swing to lay out and repaint the frame after the raster has
                        // changed.
                        frame.invalidate(); frame.revalidate(); frame.repaint();
                    }
                }
                else if( choice == 1 )
                {
                    // choice 1 only re-reads the size and moves on to state 2.
                    Dim = frame.getSize(); choice = 2;
                }
                    else if( choice == 2 )
                    {
                        // Moving to 4 ends the main loop and returns from rainbowSystem.
                        Dim = frame.getSize(); choice = 4;
                    }
            }
        }
    }
