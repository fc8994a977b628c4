package app.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {
    // 用于播放的audioTrack
    public AudioTrack track;
    /**
     * Static, so it is shared by every player. The initial buffer is sized from it when the object
     * is created.
     */
    public static int SAMPLE_RATE = 44100; //采样率,默认为44100

    public int frequency;
    public int level=40 ;

    public int frameSize;
    public int bufferSize;
    public byte[] buffer=new byte[SAMPLE_RATE];

    public boolean stopped;

    /**
     * Writes the whole buffer once after starting the track. Any exception is printed. Does
     * nothing after stopAndRelease.
     */
    public void play(){
        try{
                if(track!=null && !stopped) {
                    track.play();
                    //buffer是生成的正弦波形数据
                    track.write(buffer, 0, bufferSize);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setBufferParams(int frequency,int level){
        this.frequency=frequency;
        this.level=level;
    }

    /**
     * Static and applied only when start() creates the track, so setVolume must come before start
     * to take effect.
     */
    public static float volume;

    public void setVolume(float volume) {
        this.volume = volume;
    }

    // 用数据播放音频
    public void start(int ear) {
        // 防止重复
        stopAndRelease();

        // With frequency <= 0, start only releases the old track and creates no new one.
        if (frequency > 0) {
            // One second of 8-bit mono samples (one byte each, as WaveGenerator makes them), which
            // holds a whole number of cycles at any frequency in Hz.
            frameSize = SAMPLE_RATE / frequency;
            bufferSize= SAMPLE_RATE;
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
            stopped = false;

            // Any ear value other than 1, 2 or 3 leaves the track's default stereo volume.
            switch (ear) {
                case 2: // 右耳
                    track.setStereoVolume(0, volume);
                    break;
                case 1: // 左耳
                    track.setStereoVolume(volume, 0);
                    break;
                case 3: // 双耳
                    track.setStereoVolume(volume, volume);
                    break;
                default:
                    break;
            }

            // Must run before generateSine, which reads the volume that this call sets.
            WaveGenerator.setFrequencyVolume(frequency, level);
            buffer=WaveGenerator.generateSine((double) SAMPLE_RATE / frequency,bufferSize);
            if(track!=null && track.getPlayState()==AudioTrack.PLAYSTATE_STOPPED && track.getPlayState() != 0) {
                play();
                Log.e("info","开始播放");
            }
        }
    }
    public void stopAndRelease(){
        if (track != null) {
            stopped = true;
            track.stop();
            track.release();
            track = null;
        }
    }
}
