/*
 * Builds 8-bit sine samples for the tone player and sets their amplitude from a level and a
 * per-frequency offset. setFrequencyVolume writes the shared static volume that generateSine then
 * reads, so it has to be called first, as AudioPlayer does.
 */
package app.util;

import android.util.Log;

public class WaveGenerator {
    public static double volume = 127.0; // 默认音量最大
    public static final WaveGenerator INSTANCE = new WaveGenerator();

    /**
     * samplesPerCycle may be fractional: for 1000 Hz at 44100 Hz it is 44.1. The double modulo
     * keeps the phase continuous across cycles.
     */
    public final static byte[] generateSine(double samplesPerCycle, int playBufSize) {
        byte[] data = new byte[playBufSize];
        for (int i = 0; i < data.length; i++) {
            // 6.283 approximates 2π. Unsigned 8-bit
            // samples around the silent level 128, spanning 128-volume to 128+volume. Example:
            // samplesPerCycle 44, i 11 gives sin ≈ 1, so 128-volume.
            data[i] = (byte) (128 - Math.sin((i % samplesPerCycle) * 1.0 / samplesPerCycle * 6.283) * volume);
        }
        return data;
    }

    public final static void setFrequencyVolume(int frequency, int decibelVoice) {
        double offset = 0.0;
        switch (frequency) {
            case 250:
                offset = 25.5;
                break;
            case 500:
                offset = 11.5;
                break;
            case 1000:
                offset = 7.0;
                break;
            case 2000:
                offset = 9.0;
                break;
            case 4000:
                offset = 9.5;
                break;
            case 8000:
                offset = 13.0;
                break;
            default:
                break;
        }
        // The level minus the frequency's offset is turned from decibels into a linear gain. For
        // example, 1000 Hz at level 40 gives 10^((40 - 7) / 20) ≈ 44.7. Frequencies not listed use
        // offset 0.
        volume = Math.pow(10.0, (decibelVoice - offset) / 20.0);//通过分贝公式反推得到增益
        Log.e("info", "当前频率是：" + frequency + "--当前的分贝是：" + decibelVoice + "temp:" + offset + "---参数HEIGHT是：" + volume);
    }
}
