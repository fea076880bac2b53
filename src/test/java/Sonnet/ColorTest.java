package Sonnet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

    class ColorTest
    {
        @Test
        void colorSliderBlendsChannelByChannel()
        {
            Color color = new Color(new double[]{0, 0, 0});
            // A band's start is its first colour.
            color.ColorSlider(239, 0, Sonnet_2.orange, Sonnet_2.yellow);
            assertArrayEquals(new double[]{255, 134, 0}, color.RGB);
            // A quarter of the way from red (193, 0, 0) to orange (255, 134, 0).
            color.ColorSlider(240, 60, Sonnet_2.red, Sonnet_2.orange);
            assertArrayEquals(new double[]{208.5, 33.5, 0}, color.RGB);
            // The middle row shares black's array; the next blend must leave black as it is.
            color.RGB = Sonnet_2.black.RGB;
            color.ColorSlider(240, 60, Sonnet_2.red, Sonnet_2.orange);
            assertArrayEquals(new double[]{0, 0, 0}, Sonnet_2.black.RGB);
        }
    }
