/*
 * A button-driven voice recorder: clickButton starts a take by showing a dialog, starting the
 * supplied AudioRecorder and a background ticker, and a second click while recording ends it. The
 * ticker adds 0.1 s to recodeTime every 100 ms and posts to recordHandler, which feeds the
 * recorder amplitude into the wave view and shows a countdown in the last ten seconds. Clicks, the
 * dialog's cancel and the sixty-second limit all end through dismissDialog, which stops the
 * recorder, deletes the file or reports it to RecordListener depending on isCanceled and the
 * elapsed time, and resets the shared state.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import common.ContextKeyProvider;

import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.databinding.DialogNewRecordBinding;
import com.alrelio.lyracss.basecomponent.databinding.ToastWarnBinding;
import com.carlos.voiceline.mylibrary.VoiceLineView;

import app.theme.ThemeViewModel;

import app.util.ScreenUtil;
import net.NetworkUtil;

import utils.AudioRecorder;

/**
 * 录音控件
 */
public class RecordRippleButton extends androidx.appcompat.widget.AppCompatButton {
    /**
     * Receives onRecordStart before the dialog opens and onRecordFinished with the file path and
     * seconds; every call is skipped while this is null.
     */
    private RecordListener listener;

    public Dialog getmRecordDialog() {
        return mRecordDialog;
    }

    private Dialog mRecordDialog;
    private AudioRecorder mAudioRecorder;

    /**
     * Passing null stops the current recorder before it is dropped, because nothing here refers to
     * it afterwards to stop it.
     */
    public void setAudioRecord(AudioRecorder audioRecord) {
        if(audioRecord == null && mAudioRecorder != null) {
            mAudioRecorder.stop();
        }
        mAudioRecorder = audioRecord;
    }

    private Thread mRecordThread;


    //Dialog上的组件
    private VoiceLineView voiceLineView;
    private TextView dialogTextTime;

    /**
     * Seconds elapsed, written by the ticker thread in 0.1 steps and read by the handler;
     * dismissDialog resets it to 0.
     */
    private float recodeTime = 0.0F;// 录音的时间
    private double voiceValue = 0.0;// 麦克风获取的音量值

    private float downY;//按下时的Y值
    private static final int RECORD_OFF = 0; // 不在录音
    private static final int RECORD_ON = 1; // 正在录音
    private static final int MAX_RECORD_TIME = 60; // 最长录制时间，单位秒
    private static final int MIN_RECORD_TIME = 1; // 最短录制时间，单位秒
    /**
     * Volatile because the ticker thread loops on it while clickButton and dismissDialog change it
     * from another thread.
     */
    private volatile int recordState = RECORD_OFF; // 录音的状态
    /**
     * Cleared by each clickButton start and set true at the end of dismissDialog; while true the
     * ticker posts no updates and a further dismissDialog deletes the file instead of reporting
     * it.
     */
    private boolean isCanceled=false;


    private Context mContext;
    public RecordRippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecordRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordRippleButton(Context context) {
        super(context);
        init(context);
    }

    public void setRecordListener(RecordListener recordListener) {
        listener = recordListener;
    }

    /**
     * Replaces mRecordThread, so dismissDialog checks and interrupts only the latest ticker.
     */
    private void callRecordTimeThread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }


    private void init(Context context) {
        mContext = context;


        //初始化Dialog
        if (mRecordDialog == null) {
            // The dialog is built once per view, 240 dp wide with content height, and bound to the
            // shared ThemeViewModel with the lifecycle owner ContextKeyProvider gives for this
            // context.
            mRecordDialog = new Dialog(mContext, com.alrelio.lyracss.basecomponent.R.style.Dialogstyle);
            DialogNewRecordBinding dialogNewRecordBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.alrelio.lyracss.basecomponent.R.layout.dialog_new_record, null, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.dpToPx(context,240.0F),  ViewGroup.LayoutParams.WRAP_CONTENT);
            mRecordDialog.setContentView(dialogNewRecordBinding.getRoot(), layoutParams);
            dialogNewRecordBinding.setViewModel(ThemeViewModel.Companion.getInstance());
            dialogNewRecordBinding.setLifecycleOwner(new ContextKeyProvider().provide(mContext));

            // These views are looked up once in this dialog and reused by every later volume and
            // countdown update.
            voiceLineView = mRecordDialog.findViewById(com.alrelio.lyracss.basecomponent.R.id.voiceLine);
            dialogTextTime =  mRecordDialog.findViewById(com.alrelio.lyracss.basecomponent.R.id.record_dialog_time);

            // Back key or touch outside, enabled in showVoiceDialog, runs the same teardown as a
            // second click, so with isCanceled still false the take is kept or rejected by its
            // length.
            mRecordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dismissDialog();
                }
            });
        }
    }



    /**
     * Traced: with isCanceled true the file is deleted; otherwise, with the ticker alive,
     * recodeTime 0.6 gives the short-time toast and deletion while 3.2 calls
     * onRecordFinished(path, 3.2); with no live ticker the file is reported without the one-second
     * check.
     */
    public void dismissDialog() {

        if (mRecordDialog.isShowing()) {
            //关闭弹窗时可能抛出异常
            try {
                mRecordDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The recorder is stopped before its file is deleted or handed to the listener.
        if(mAudioRecorder != null) {
            mAudioRecorder.stop();
        }
        voiceValue=0.0;
        if(isCanceled){
            if(mAudioRecorder != null) {
                mAudioRecorder.delete();
            }
        }
        else if(mRecordThread!=null &&mRecordThread.isAlive()) {
            if (recodeTime < MIN_RECORD_TIME) {
                // 提示时间过短
                showWarnToast(R.string.tips_recordtime_length_short);
                if(mAudioRecorder != null) {
                    mAudioRecorder.delete();
                }
            }
            else{
                if(listener!=null&& mAudioRecorder != null) {
                    listener.onRecordFinished(mAudioRecorder.getFilePath(), recodeTime);
                }
            }
        }
        else {
           if(listener!=null&& mAudioRecorder != null) {
               listener.onRecordFinished(mAudioRecorder.getFilePath(), recodeTime);
           }
        }
        isCanceled=true;
        recodeTime = 0;
        if(mRecordThread != null) {
            // The interrupt makes the ticker's sleep throw, so it breaks out at once instead of
            // after up to 100 ms.
            mRecordThread.interrupt();
        }
        recordState = RECORD_OFF;
    }



    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    /**
     * 录制时间线程
     */
    private Runnable recordThread = new Runnable() {
        @Override
        public void run() {
            recodeTime = 0.0F;
            // The loop ends when recordState leaves RECORD_ON, which dismissDialog sets as its last
            // step, or at the interrupt from dismissDialog, so no old ticker runs beside a new one.
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                    // Time is counted from sleeps, and the float sum of 0.1 steps drifts slightly,
                    // so the 60 s limit arrives after about 600 ticks.
                    recodeTime += 0.1;
                    // The message is handled on the handler's looper thread, which keeps view
                    // updates off this ticker thread.
                    if(!isCanceled) recordHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    };

    /**
     * 录音过程Dialog上的音量、文字跟随变化
     */
    @SuppressLint("HandlerLeak")
    private Handler recordHandler = new Handler() {

        // Made with the no-argument Handler constructor during view construction, so it runs on
        // the looper of the constructing thread; each message refreshes volume and time.
        @Override
        public void handleMessage(Message msg) {
            if(mAudioRecorder != null) {
                voiceValue = mAudioRecorder.getAmplitude(); // 录音过程中不断获取麦克风音量
            }
                setDialogImage();// 更新音量波形
                setDialogTime(); // 设置话筒旁提示文字
        }
    };

    private double amplitudeToDB(double amplitude) {
        return amplitude/30;
    }

    private void setDialogImage() {
        // The amplitude is cast to int, dropping any fraction.
        voiceLineView.setVolume((int) (voiceValue));
    }

    private void setDialogTime() {
        // Countdown window is 50 <= t < 60 seconds; at t >= 60 the take ends as a normal finish,
        // since dismissDialog still sees isCanceled false and the ticker alive.
        if (recodeTime < MAX_RECORD_TIME && recodeTime >= MAX_RECORD_TIME - 10 && mRecordDialog.isShowing()) {
            showVoiceDialog(2);
        }
        if (recodeTime >= MAX_RECORD_TIME && mRecordDialog.isShowing()) {
            dismissDialog();
            isCanceled=true;
        }
    }

    /**
     * 1--wantToCancel：隐藏剩余时间
     * 2--remainTime：只剩最后10秒录制时间，显示倒计时
     */
    private void showVoiceDialog(int flag) {

        // Flag 0, passed as RECORD_OFF by clickButton, falls to default: wave shown, countdown
        // hidden.
        switch (flag) {
            case 1: // wantToCancel
                dialogTextTime.setVisibility(View.GONE);
                break;
            case 2: // remainTime
                voiceLineView.setVisibility(View.GONE);
                dialogTextTime.setVisibility(View.VISIBLE);
                // Remaining seconds round up: at t=50.3, (int)9.7 + 1 shows 10; at t=59.9 it shows
                // 1.
                dialogTextTime.setText("" + ((int) (MAX_RECORD_TIME - recodeTime) + 1));
                break;
            default:
                voiceLineView.setVisibility(View.VISIBLE);
                dialogTextTime.setVisibility(View.GONE);
        }

        // Showing and the cancel options apply only while the dialog is hidden, so countdown
        // refreshes reuse the open dialog.
        if(mRecordDialog!=null&&!mRecordDialog.isShowing()){
            mRecordDialog.show();
            mRecordDialog.setCancelable(true);
            mRecordDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The cached voiceLineView and dialogTextTime keep pointing at the views found in the dialog
     * built by init.
     */
    public void setmRecordDialog(Dialog mRecordDialog) {
        this.mRecordDialog = mRecordDialog;
    }

    /**
     * 控件点击
     */
    public void clickButton() {
        // The dialog's visibility decides the toggle: hidden starts a take, shown ends one only
        // while recordState is RECORD_ON.
        if(!mRecordDialog.isShowing()){
            isCanceled=false;
            if (recordState != RECORD_ON) {
                if (listener != null) {
                  listener.onRecordStart();
                }
                showVoiceDialog(RECORD_OFF);
                // Set before the ticker starts, because its loop exits at once if it reads
                // RECORD_OFF.
                recordState = RECORD_ON; // 设置当前状态为录音
                callRecordTimeThread(); // 录制 时间线程
                // Without a recorder the dialog and timer still run, and dismissDialog reports
                // nothing.
                if(mAudioRecorder != null) {
                    mAudioRecorder.prepare();
                    mAudioRecorder.start();
                }
                }
        }
        else {
            if (recordState == RECORD_ON) {
                dismissDialog();
            }
        }
    }

    /**
     * Callbacks run on the thread that calls clickButton or dismissDialog, including the handler's
     * thread when the 60 s limit ends the take.
     */
    public interface RecordListener {

        void onRecordFinished(String filePath,float recodeTime);

        void onRecordStart();

    }

    /**
     * 录音时间太短时Toast显示提示
     */
    public void showWarnToast(int message) {
        Toast toast = new Toast(mContext);
        ToastWarnBinding toastWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.alrelio.lyracss.basecomponent.R.layout.toast_warn, null, false);
        // The toast view is fixed at 200 by 200 dp.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.dpToPx(mContext, 200.0F),ScreenUtil.dpToPx(mContext, 200.0F));
        View view = toastWarnBinding.getRoot();
        view.setLayoutParams(layoutParams);

        NetworkUtil networkUtil = new NetworkUtil();
        // When no network is available, the network-down text replaces the requested message.
        if(!networkUtil.isNetworkAvailable()){
            ((TextView) view.findViewById(com.alrelio.lyracss.basecomponent.R.id.tips)).setText(R.string.tips_recordtime_network_down);
        }
        else {
            ((TextView) view.findViewById(com.alrelio.lyracss.basecomponent.R.id.tips)).setText(message);
        }

        toast.setView(view);
        toastWarnBinding.setViewModel(ThemeViewModel.Companion.getInstance());
        toastWarnBinding.setLifecycleOwner(new ContextKeyProvider().provide(mContext));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

}
