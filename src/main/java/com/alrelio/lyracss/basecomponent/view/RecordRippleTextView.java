/*
 * A text view that records a voice clip of up to 60 seconds on button presses and shows it in a
 * dialog with a volume line. The first clickButton shows the dialog, marks the state as recording,
 * and launches a thread that counts tenths of a second and starts the AudioRecorder. The handler
 * reacts to each tick by redrawing the volume line and, near the limit, a countdown. The second
 * click, cancelling the dialog, or hitting 60 s calls dismissDialog, which stops the recorder and
 * then deletes the file or reports its path and duration to the RecordListener. The main and
 * ticker threads both read and write recordState, recodeTime and isCanceled, so dismissDialog
 * changes them in a set order.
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

import androidx.appcompat.widget.AppCompatTextView;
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

public class RecordRippleTextView extends AppCompatTextView {

    private static final int RECORD_OFF = 0;
    private static final int RECORD_ON = 1;
    /**
     * Upper limit in seconds; the final 10 seconds show a countdown and reaching the limit closes
     * the dialog.
     */
    private static final int MAX_RECORD_TIME = 60;
    /**
     * Lower limit in seconds, applied only while the ticker is alive; shorter takes are deleted
     * with a toast.
     */
    private static final int MIN_RECORD_TIME = 1;

    private Dialog mRecordDialog;
    private Context mContext;
    private AudioRecorder mAudioRecorder;
    private RecordListener listener;
    private TextView dialogTextTime;

    private float downY;
    /**
     * The ticker loop reads this from its own thread, hence volatile.
     */
    private volatile int recordState = RECORD_OFF;
    /**
     * Counted up by 0.1 per tick on the ticker thread; zeroed at the start of each run and at the
     * end of each take.
     */
    private float recodeTime = 0.0f;
    private double voiceValue = 0.0;
    /**
     * When true, dismissDialog deletes the file and the ticker stops sending refreshes;
     * clickButton resets it to false when a take begins.
     */
    private boolean isCanceled = false;
    private Thread mRecordThread;

    /**
     * Ticker: every 100 ms it adds 0.1 s to recodeTime and, unless cancelled, posts message 1 so
     * the dialog refreshes on the handler's thread. The loop ends when recordState leaves
     * RECORD_ON or at the interrupt from dismissDialog, so no old ticker runs beside a new one.
     */
    private Runnable recordThread = new Runnable() {
        @Override
        public void run() {
            recodeTime = 0.0f;
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                    recodeTime += 0.1;
                    if (!isCanceled) {
                        recordHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    };
    private VoiceLineView voiceLineView;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so redraws happen on that
     * thread rather than on the ticker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler recordHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mAudioRecorder!=null){
                // Each tick samples the recorder's current amplitude for the volume line.
                voiceValue = mAudioRecorder.getAmplitude() ;
            }
            setDialogImage();
            setDialogTime();
        }
    };

    /**
     * Every start creates a new thread. mRecordThread holds only the latest, which dismissDialog
     * checks and then interrupts.
     */
    private void callRecordTimeThread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    public RecordRippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordRippleTextView(Context context) {
        super(context);
        init(context);
    }

    public RecordRippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Builds the dialog once at 240 dp width and caches its volume-line and time views; later
        // code relies on these cached references.
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(mContext, R.style.Dialogstyle);

            DialogNewRecordBinding dialogNewRecordBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                    , R.layout.dialog_new_record, null, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.dpToPx(context,240f), ViewGroup.LayoutParams.WRAP_CONTENT);
            mRecordDialog.setContentView(dialogNewRecordBinding.getRoot(), layoutParams);
            // 绑定ViewModel到视图上
            dialogNewRecordBinding.setViewModel(ThemeViewModel.Companion.getInstance());
            dialogNewRecordBinding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(context));

            voiceLineView = (VoiceLineView) mRecordDialog.findViewById(R.id.voiceLine);
            dialogTextTime = (TextView) mRecordDialog.findViewById(R.id.record_dialog_time);

            // Cancelling by back press or an outside touch finishes the take like a second click;
            // isCanceled is still false, so the file is checked for length rather than discarded.
            mRecordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialog();
                }
            });
        }
    }

    private void setDialogImage(){
        voiceLineView.setVolume((int) voiceValue);
    }

    private void setDialogTime(){
        // The countdown window is 50 s to under 60 s, so at 52.0 s the text reads 9.
        if(recodeTime<MAX_RECORD_TIME&&recodeTime>=MAX_RECORD_TIME-10&&mRecordDialog.isShowing()){
            showVoiceDialog(2);
        }

        // Reaching 60 s delivers the take, since ticks arrive only while isCanceled is false;
        // dismissDialog has already set it to true before the next line.
        if(recodeTime>=MAX_RECORD_TIME&&mRecordDialog.isShowing()){
            dismissDialog();
            isCanceled = true;
        }
    }

    private void showVoiceDialog(int flag) {
        switch (flag) {
            case 1:
                dialogTextTime.setVisibility(View.GONE);
                break;
            case 2:
                voiceLineView.setVisibility(View.GONE);
                dialogTextTime.setVisibility(View.VISIBLE);
                // For example, at 57.5 s, (int)2.5 is 2 and adding one gives 3.
                dialogTextTime.setText(""+((int)(MAX_RECORD_TIME-recodeTime)+1));
                break;
            default:
                voiceLineView.setVisibility(View.VISIBLE);
                dialogTextTime.setVisibility(View.GONE);
                break;
        }
        // The check stops each countdown tick from calling show again on a dialog that is already
        // visible.
        if (mRecordDialog != null && !mRecordDialog.isShowing()) {
            mRecordDialog.show();
            mRecordDialog.setCancelable(true);
            mRecordDialog.setCanceledOnTouchOutside(true);
        }
    }

    public void clickButton(){
        // Whether the dialog is showing decides the toggle: hidden starts a take, showing ends
        // one.
        if(!mRecordDialog.isShowing()) {
            isCanceled = false;
            if (recordState != RECORD_ON) {
                if (listener != null) {
                    listener.onRecordStart();
                }
                // Restores the volume-line layout, because the previous take may have ended in
                // countdown mode.
                showVoiceDialog(0);
                // Must come before the thread starts, or the ticker loop would find RECORD_OFF and
                // return immediately.
                recordState = RECORD_ON;
                callRecordTimeThread();
                if (mAudioRecorder != null) {
                    mAudioRecorder.prepare();
                    mAudioRecorder.start();
                }
            }
        }else {
            if (recordState == RECORD_ON) {
                dismissDialog();
            }
        }
    }

    /**
     * 获取声音大小
     */
    private double amplitudeToDB(double partten) {
        // Divides by 30, so an amplitude of 900 gives 30.0.
        double DB = partten / 30f;
        return DB;
    }

    public void dismissDialog() {
        if (mRecordDialog.isShowing()) {
            try {
                mRecordDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Stopping comes first so the file is finished before it is deleted or reported.
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
        }
        voiceValue = 0;

        if (isCanceled) {
            if(mAudioRecorder!=null){
                mAudioRecorder.deleteFile();
            }
        } else {
            // Only a still-running ticker triggers the minimum-length rule; with no live ticker,
            // the path is reported whatever the length.
            if (mRecordThread != null && mRecordThread.isAlive()) {
                // For example, ending after 0.4 s deletes the file and shows the short-recording
                // warning.
                if (recodeTime < MIN_RECORD_TIME) {
                    int resid = R.string.tips_recordtime_length_short;
                    showWarnToast(resid);
                    if(mAudioRecorder!=null){
                        mAudioRecorder.deleteFile();
                    }
                }else {
                    if (listener != null) {
                        if (mAudioRecorder != null) {
                            listener.onRecordFinished(mAudioRecorder.getFilePath(), recodeTime);
                        }
                    }
                }
            }else {
                if (listener != null) {
                    if (mAudioRecorder != null) {
                        listener.onRecordFinished(mAudioRecorder.getFilePath(), recodeTime);
                    }
                }
            }
        }
        // Setting this before the interrupt stops any tick already awake from posting another
        // refresh; the ticker then leaves on the interrupt or on RECORD_OFF.
        isCanceled = true;
        recodeTime = 0.0f;
        if (mRecordThread != null) {
            mRecordThread.interrupt();
        }
        recordState = RECORD_OFF;
    }

    public interface RecordListener{
        void onRecordStart();
        void onRecordFinished(String filePath, float recodeTime);
    }

    public Dialog getmRecordDialog() {
        return mRecordDialog;
    }

    /**
     * A replacement dialog has none of the cached views or the cancel listener; those still point
     * to the dialog built in init.
     */
    public void setmRecordDialog(Dialog mRecordDialog) {
        this.mRecordDialog = mRecordDialog;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public void setAudioRecord(AudioRecorder audioRecord) {
        // Only a null argument stops the existing recorder; a non-null replacement leaves the old
        // recorder untouched.
        if(audioRecord==null&&mAudioRecorder!=null){
            mAudioRecorder.stop();
        }
        mAudioRecorder = audioRecord;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public void showWarnToast(int resid){
        Toast toast = new Toast(mContext);
        // 使用DataBindingUtil来加载Toast布局
        ToastWarnBinding toastWarnBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.toast_warn,
                null,
                false
        );

        // The toast view is sized to a fixed 200 dp square.
        ViewGroup.LayoutParams layoutParams =  new ViewGroup.LayoutParams(ScreenUtil.dpToPx(mContext,200f),ScreenUtil.dpToPx(mContext,200f));
        View root = toastWarnBinding.getRoot();
        root.setLayoutParams(layoutParams);

        // When the network is down, the network-down text replaces the requested resid message.
        if (!new NetworkUtil().isConnected()) {
            TextView tv = root.findViewById(R.id.tips);
            tv.setText(R.string.tips_recordtime_network_down);
        } else {
            TextView tv = root.findViewById(R.id.tips);
            tv.setText(resid);
        }
        toast.setView(root);

        // 绑定ViewModel到视图上
        toastWarnBinding.setViewModel(ThemeViewModel.Companion.getInstance());
        //设置生命周期持有者，感知视图生命周期
        toastWarnBinding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(mContext));


        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

}
