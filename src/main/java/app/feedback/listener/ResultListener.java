/*
 * One method that receives a permission outcome code.
 */
package app.feedback.listener;

/**
 * A permission result: 0 when granted, anything else when denied.
 */
public interface ResultListener {

    void onResult(int result);
}
