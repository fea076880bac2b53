package Sonnet;

// A colour as red, green and blue, each 0..255.

    class Color
    {
        double[] RGB;

        Color(double[] rgb)
        {
            RGB = rgb;
        }

        // Makes this colour the blend lying position/interval of the way from one colour to the
        // other, channel by channel. A new array is made, because RGB may be shared with a
        // constant such as black.
        void ColorSlider(double interval, double position, Color from, Color to)
        {
            double[] blend = new double[3];
            for(int i = 0; i < 3; i++)
            {
                blend[i] = from.RGB[i] + (to.RGB[i] - from.RGB[i])*position/interval;
            }
            RGB = blend;
        }
    }
