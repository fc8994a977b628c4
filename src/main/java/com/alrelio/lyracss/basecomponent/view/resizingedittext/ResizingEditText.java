/*
 * An edit text that sizes its own text: it steps from a minimum size up toward a maximum and keeps
 * the largest size whose single-line width fits the measured width and whose height, grown by half
 * the size for each '^' character, fits the measured height. onMeasure records the width and
 * height inside the padding that getVariableTextSize needs, so nothing is fitted before the first
 * measure. setText, onTextChanged and onMeasure all refit the size, and setTextSize reports actual
 * pixel changes to an optional listener. A touch release marks the view as touched, and the next
 * selection change then notifies each registered InverseBindingListener once and clears the mark.
 */
package com.alrelio.lyracss.basecomponent.view.resizingedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.alrelio.lyracss.basecomponent.R;

import java.util.ArrayList;
import java.util.List;

import textutil.CharCounter;
import tracking.ClickTracker;

public class ResizingEditText extends BaseEditText {
    /**
     * The maximum, minimum and step sizes come only from XML attributes in setUp, so a view built
     * in code keeps them at 0 until the setters are called.
     */
    private float mMaximumTextSize;
    private float mMinimumTextSize;
    private float mStepTextSize;
    private OnTextSizeChangeListener mOnTextSizeChangeListener;
    /**
     * A scratch paint, so measuring trial sizes never changes the size of the view's own paint.
     */
    private final Paint mTempPaint = new TextPaint();
    /**
     * -1 means onMeasure has not run yet; getVariableTextSize checks for it.
     */
    private int mWidthConstraint = -1;
    private int mHeightConstraint = -1;
    private List<InverseBindingListener>  listeners = new ArrayList<>();
    /**
     * Nothing in this class reads or changes this value apart from its getter and setter.
     */
    private int lastCusorIndex = 0;
    /**
     * Set on a touch release and cleared once the next selection change has notified the
     * listeners.
     */
    private boolean isTouched = false;

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(TextView textView, float oldSize);
    }

    public ResizingEditText(Context context) {
        super(context);
        setUp(context, null);
    }

    public ResizingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, attrs);
    }

    /**
     * With no attributes, nothing is configured and the text keeps whatever size the superclass
     * gave it.
     */
    private void setUp(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResizingEditText, 0, 0);

            // initialize min text size, max text size and step text size from attr
            mMaximumTextSize = a.getDimension(R.styleable.ResizingEditText_maxTextSize, getTextSize());
            mMinimumTextSize = a.getDimension(R.styleable.ResizingEditText_minTextSize, getTextSize());
            // The step defaults to a third of the range; for example, max 48px and min 24px give a
            // step of 8, so the sizes tried are 32, 40 and 48.
            mStepTextSize = a.getDimension(R.styleable.ResizingEditText_stepTextSize, (mMaximumTextSize - mMinimumTextSize) / 3);
            a.recycle();

            // set textSize to max
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaximumTextSize);
            // and keep min height
            setMinimumHeight((int) (1.2*mMaximumTextSize) + getPaddingBottom() + getPaddingTop());
        }
    }

    public void addListener(InverseBindingListener listener){
        listeners.add(listener);
    }

    public String getCleanText(){
        return  getText().toString();
    }

    public int getLastCusorIndex() {
        return lastCusorIndex;
    }

    public List  getListener(){
        return listeners;
    }

    /**
     * While the superclass constructor runs, every float field is still 0, so the range check, not
     * the width check, returns early. Worked example: min 24, max 48, step 8, height 60, one '^',
     * and each width fits. 32 needs 32+16=48 and is kept. 40 needs 40+20=60 and is kept. 48 needs
     * 48+24=72, so the loop stops and 40 is returned. The minimum itself is never measured and is
     * returned when the first step already fails.
     */
    public float getVariableTextSize(String text) {
        // The width constraint stays -1 until onMeasure has run. An empty or inverted min/max
        // range, or no step (a view made in code), also keeps the current size.
        if (mWidthConstraint < 0 || mMaximumTextSize <= mMinimumTextSize || mStepTextSize <= 0) {
            // Not measured, bail early.
            return getTextSize();
        }
        // Each '^' counted here adds half the trial size to the height the text needs.
        int caretCount = CharCounter.countChar(text,'^');
        // Initial minimum impact textsize
        float impacttextSize = mMinimumTextSize;
        // Start with the minimum text size.
        float textSize = mMinimumTextSize;
        while (textSize < mMaximumTextSize) {
            // Assign new text size and increment by delta.
            textSize = Math.min(textSize + mStepTextSize, mMaximumTextSize);
            // Measure using a temp paint with the view's typeface and spacing.
            mTempPaint.set(getPaint());
            mTempPaint.setTextSize(textSize);
            if (mTempPaint.measureText(text) > mWidthConstraint) {
                break;
            }else{
                if(textSize+textSize/2*caretCount<=mHeightConstraint){
                    impacttextSize = textSize;
                }else{
                    break;
                }
            }
        }
        return impacttextSize;
    }
    public float getmMaximumTextSize() {
        return mMaximumTextSize;
    }

    public float getmMinimumTextSize() {
        return mMinimumTextSize;
    }

    /**
     * Text goes in at the selection start, and any selected text is kept rather than replaced. For
     * example, "12+3" with the caret at 2 and the string "x" becomes "12x+3" with the caret at 3.
     * Replacing the whole text goes through setText, which refits the size.
     */
    public void insert(String string) {
        int originalPosition;
        int newPosition;
        String originalText = getText().toString();
        originalPosition = getSelectionStart();
        CharSequence left = originalText.substring(0, originalPosition);
        CharSequence right = originalText.substring(originalPosition, originalText.length());
        setText((left + string + right));
        newPosition = originalPosition + string.length();
        setSelection(newPosition >= 0 ? newPosition : 0);
    }

    /**
     * setTextSize is called only when the fitted size differs from the current one.
     */
    public void invalidateTextSize() {
        float current = getTextSize();
        float updated = getVariableTextSize(getText().toString());
        if (current != updated) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, updated);
        }
    }

    public boolean isTouched() {
        return isTouched;
    }

    /**
     * The constraints come from the spec sizes minus padding; for example, a width of 400px with
     * 16px padding on each side leaves 368px for a single line.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtract horizontal padding, only need to compare text with single line width
        mWidthConstraint = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Substract vertical padding, we want to compare text with height to see if it fits
        mHeightConstraint = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Invalidate text size if mWidthConstraint or mHeightConstraint has changed
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getVariableTextSize(getText().toString()));
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The null check matters if this runs from the superclass constructor, because field
        // initializers have not yet created the list at that point. Selection changes made in
        // code, such as the one in insert, notify the listeners only while a touch release is
        // still pending.
        if(listeners!=null && isTouched){
            for (InverseBindingListener listener:listeners){
                listener.onChange();
            }
            isTouched = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Every edit refits the size before the superclass handles the change.
        invalidateTextSize();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release sets the flag, so a press that is cancelled never triggers a
        // notification.
        if(event.getAction()==MotionEvent.ACTION_UP){
            setTouched(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        ClickTracker.track(this);
        return super.performClick();
    }

    public void removeListener(InverseBindingListener listener){
        listeners.remove(listener);
    }

    public void setLastCusorIndex(int lastCusorIndex) {
        this.lastCusorIndex = lastCusorIndex;
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener onTextSizeChangeListener) {
        this.mOnTextSizeChangeListener = onTextSizeChangeListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // invalidateTextSize reads getText(), so it must run after super.setText has stored the
        // new text.
        invalidateTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldTextSize = getTextSize();
        super.setTextSize(unit, size);

        // Sizes are compared in pixels, so a call in another unit that gives the same pixel size
        // does not notify. The listener gets the old size and can read the new one from the view.
        if (mOnTextSizeChangeListener != null && getTextSize() != oldTextSize) {
            mOnTextSizeChangeListener.onTextSizeChanged(this, oldTextSize);
        }
    }

    public void setTouched(boolean touched) {
        isTouched = touched;
    }

    public void setmMaximumTextSize(float mMaximumTextSize) {
        //重设文本大小
        this.mMaximumTextSize=mMaximumTextSize;
        // The new maximum is applied as it is, without fitting, until the next text change or
        // measure refits it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaximumTextSize);
        //重设最小高度
        setMinimumHeight((int) (1.2*mMaximumTextSize) + getPaddingBottom() + getPaddingTop());
    }

    /**
     * Only the field is set; the step is not recomputed, and the size changes only at the next
     * refit.
     */
    public void setmMinimumTextSize(float mMinimumTextSize) {
        this.mMinimumTextSize = mMinimumTextSize;
    }
}
