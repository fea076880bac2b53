package Sonnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

// The program's jobs, through its own main. It keeps static state and one render thread, so it is
// started once for all the tests here; closing runs in a process of its own.

    class SonnetTest
    {
        static boolean started = false;

        // Starts the program as main does, once, and finds its window titled "Sonnet".
        static synchronized JFrame window() throws Exception
        {
            if( !started ) { Sonnet_2.main(new String[0]); started = true; }
            for(int wait = 0; wait < 200; wait++)
            {
                for(Frame frame : Frame.getFrames())
                {
                    if( frame.isShowing() && "Sonnet".equals(frame.getTitle()) ) { return (JFrame) frame; }
                }
                Thread.sleep(50);
            }
            return null;
        }

        // The window's centre as it stands on the screen, rows 0 to height, taken once it equals
        // those rows of Sonnet_2.I, unchanged across the capture. The picture moves on every
        // ~100 ms and reaches the screen after I, so a capture is tried until one falls between
        // a repaint and the next frame; null if none does. Before the first frame both are black,
        // which the loop never paints at the top left.
        static int[] shownPicture(JFrame frame, int width, int height) throws Exception
        {
            Robot robot = new Robot();
            Component canvas = frame.getContentPane().getComponent(0);
            for(int attempt = 0; attempt < 200; attempt++)
            {
                Point at = canvas.getLocationOnScreen();
                int[] before = Sonnet_2.I.getRGB(0, 0, width, height, null, 0, width);
                int[] shown = robot.createScreenCapture(new Rectangle(at.x, at.y, width, height)).getRGB(0, 0, width, height, null, 0, width);
                int[] after = Sonnet_2.I.getRGB(0, 0, width, height, null, 0, width);
                if( before[0] != 0xFF000000 && Arrays.equals(before, after) && Arrays.equals(before, shown) ) { return shown; }
                Thread.sleep(7);
            }
            return null;
        }

        // Whether a row is black where the loop paints it: all but the last column or two.
        static boolean blackRow(int[] picture, int width, int row)
        {
            return Arrays.stream(picture, width*row, width*row + width - 1).allMatch(pixel -> pixel == 0xFF000000);
        }

        // Every frame at 1440x900 and at 800x600 reaches the starts of the orange and the blue band.
        static void assertRainbow(int[] picture)
        {
            assertTrue(Arrays.stream(picture).anyMatch(pixel -> pixel == 0xFFFF8600), "no orange");
            assertTrue(Arrays.stream(picture).anyMatch(pixel -> pixel == 0xFF0000C0), "no blue");
        }

        @Test
        void startShowsTheAnimatedRainbow() throws Exception
        {
            JFrame frame = window();
            assertNotNull(frame, "no window titled Sonnet");
            int width = frame.getWidth(), height = frame.getHeight();
            int[] first = shownPicture(frame, width, height);
            assertNotNull(first, "the window does not show the picture painted into Sonnet_2.I");
            assertRainbow(first);
            assertTrue(blackRow(first, width, (height - 37)/2 - 1), "the middle row is not black");
            Thread.sleep(300);
            int[] later = shownPicture(frame, width, height);
            assertNotNull(later, "the window stops showing the picture");
            assertFalse(Arrays.equals(first, later), "the rainbow does not move");
        }

        @Test
        void pictureFollowsAResizedWindow() throws Exception
        {
            JFrame frame = window();
            // Larger than I: the picture keeps to I's size and goes on moving.
            SwingUtilities.invokeAndWait(() -> frame.setSize(1600, 1000));
            Thread.sleep(300);
            int[] larger = Sonnet_2.I.getRGB(0, 0, 1440, 900, null, 0, 1440);
            Thread.sleep(300);
            assertFalse(Arrays.equals(larger, Sonnet_2.I.getRGB(0, 0, 1440, 900, null, 0, 1440)), "the rainbow stops in a window larger than I");
            SwingUtilities.invokeAndWait(() -> frame.setSize(800, 600));
            int[] shown = shownPicture(frame, 800, 600);
            for(int frames = 0; frames < 30 && shown != null && !blackRow(shown, 800, 280); frames++)
            {
                shown = shownPicture(frame, 800, 600);
            }
            assertNotNull(shown, "the window does not show the picture painted into Sonnet_2.I");
            assertTrue(blackRow(shown, 800, 280), "the middle row did not move to 280");
            assertFalse(blackRow(shown, 800, 430), "the old middle row is still black");
            assertRainbow(shown);
        }

        // Run in a process of its own by the test below: starts the program and, once the window
        // shows the rainbow, closes it.
        public static void main(String[] args) throws Exception
        {
            JFrame frame = window();
            shownPicture(frame, frame.getWidth(), frame.getHeight());
            SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        }

        @Test
        void closingTheWindowEndsTheProgram() throws Exception
        {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Sonnet.SonnetTest").inheritIO().start();
            boolean ended = program.waitFor(30, TimeUnit.SECONDS);
            program.destroyForcibly();
            assertTrue(ended, "the program still runs after its window was closed");
            assertEquals(0, program.exitValue());
        }
    }
