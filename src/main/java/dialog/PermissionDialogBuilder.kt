/*
 * Builds and shows AlertDialogs through one private dialog function behind every public method.
 * The dialogs cannot be cancelled with back or an outside touch, so a button is the only way out.
 * A button is added only when its text is non-null, and pressing it runs its action while the
 * dialog closes as AlertDialog buttons do.
 */
package dialog

import android.app.AlertDialog
import android.content.Context

/**
 * The app's one- and two-button message dialogs (permission hints, confirmations). Each button
 * runs its action, if any, and closes the dialog.
 */
open class PermissionDialogBuilder {

    @JvmOverloads
    fun show(
        context: Context,
        message: CharSequence,
        negativeText: String?,
        negativeAction: Runnable? = null,
        positiveText: String? = null,
        positiveAction: Runnable? = null
    ): AlertDialog = dialog(context, message, negativeText, negativeAction, positiveText, positiveAction, null)

    private fun dialog(
        context: Context, message: CharSequence, negativeText: String?, negativeAction: Runnable?,
        positiveText: String?, positiveAction: Runnable?, title: String?
    ): AlertDialog {
        val builder = AlertDialog.Builder(context).setMessage(message).setCancelable(false)
        if (title != null) builder.setTitle(title)
        if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> negativeAction?.run() }
        if (positiveText != null) builder.setPositiveButton(positiveText) { _, _ -> positiveAction?.run() }
        // show() both creates and displays the dialog, so the returned dialog is already on
        // screen.
        return builder.show()
    }

    /** One button, with a title. */
    @JvmOverloads
    fun showMessage(context: Context, message: CharSequence, buttonText: String, action: Runnable? = null, title: String? = null) =
        dialog(context, message, null, null, buttonText, action, title)

    /**
     * buttonText falls back to a fixed default string when callers leave it out.
     */
    @JvmOverloads
    fun showAlertDialog(context: Context, message: CharSequence, buttonText: String = "确定", action: Runnable? = null) =
        show(context, message, null, null, buttonText, action)

    fun showMessageDialog(context: Context, message: CharSequence, buttonText: String) =
        show(context, message, null, null, buttonText, null)

    fun showPermissionHint(context: Context, message: CharSequence, buttonText: String, action: Runnable?) =
        show(context, message, null, null, buttonText, action)

    @JvmOverloads
    fun showConfirmDialog(
        context: Context, message: CharSequence, negativeText: String, negativeAction: Runnable?,
        positiveText: String, positiveAction: Runnable? = null
    ) = show(context, message, negativeText, negativeAction, positiveText, positiveAction)

    /**
     * The same two-button dialog as showConfirmDialog, but with no defaults, so both actions must
     * be passed, even when null.
     */
    fun showDeleteConfirm(
        context: Context, message: CharSequence, negativeText: String, negativeAction: Runnable?,
        positiveText: String, positiveAction: Runnable?
    ) = show(context, message, negativeText, negativeAction, positiveText, positiveAction)

    /** The named field is empty: leave (and drop the entry) or go on editing. */
    fun showSaveConfirm(context: Context, fieldName: String, onLeave: Runnable?, onStay: Runnable?) =
        show(context, "${fieldName}为空，是否放弃编辑并退出？", "继续编辑", onStay, "退出", onLeave)
}
