/*
 * Runs runtime permission requests behind an explanatory dialog. checkAndRequest, reached directly
 * or through requestPermissions, requestPermissionsBuild or the preference-keyed request, drops
 * permissions already held and stores a request action on the callback. It then either calls
 * onConfirm at once when the auto-confirm flag is set, or shows a bottom-anchored dialog whose
 * buttons report onDenied or onConfirm. The stored action asks for the missing permissions through
 * PermissionHelper and passes the result, or on error a re-check of the live grant state, to
 * applyUtil. The help string for applyUtil is picked by exact match of the full permission array,
 * and the singleton keeps applyUtil after the first request creates it.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import flags.AdFlags;
import common.ContextKeyProvider;

import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.utils.CheckPermission;
import com.alrelio.lyracss.basecomponent.utils.PermissionApplyUtil;

import java.util.ArrayList;
import java.util.Arrays;

import app.common.ActivityHolder;
import component.PermissionCallback;

import listener.ViewClickListener;

import app.core.ThreadManager;

import rxpermissions.PermissionHelper;
import permission.PermissionRequestResult;

import util.StringUtils;

/**
 * 权限申请封装类，用于简化权限申请流程
 */
public class PermissionRequester {
    /**
     * Lazily created by getInstance; the constructor is public, so other instances can also be
     * made.
     */
    public static PermissionRequester instance;
    /**
     * Created on first use in launchPermissionRequest; the result and error handlers rely on that,
     * since they are only reached from its subscription.
     */
    public PermissionApplyUtil applyUtil;
    
    /**
     * 单例模式获取实例
     */
    public static PermissionRequester getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }
    
    /**
     * 处理权限请求结果
     * @param fullPermissions 完整权限列表
     * @param activity FragmentActivity实例
     * @param callback 权限申请结果回调
     * @param permission 权限请求结果
     */
    private void handlePermissionResult(String[] fullPermissions, FragmentActivity activity,
                                        PermissionCallback callback, PermissionRequestResult permission) throws Exception {
        // permission.granted - 权限是否已授予
        if (Arrays.equals(fullPermissions, locationPermissions)) {
            // The branch is chosen by Arrays.equals on the full requested array, which needs the
            // same elements in the same order; for example {FINE, COARSE} misses the location
            // array and falls through to string_help_text2.
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text1, callback);
        } else if (Arrays.equals(fullPermissions, storagePermissions)) {
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text3, callback);
        } else if (Arrays.equals(fullPermissions, mediaPermissions)) {
            // Media images and video share help text 3 with storage.
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text3, callback);
        } else if (Arrays.equals(fullPermissions, phonePermissions)) {
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text4, callback);
        } else if (Arrays.equals(fullPermissions, cameraPermissions)) {
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text5, callback);
        }else {
            // Any other set, including a known set listed in a different order, uses help text 2.
            applyUtil.handleResult(activity, permission.granted, R.string.string_help_text2, callback);
        }
    }

    /**
     * 权限请求出错时，按当前实际授权情况处理
     * @param fullPermissions 完整权限列表
     * @param activity FragmentActivity实例
     * @param callback 权限申请结果回调
     * @param throwable 错误
     */
    private void handlePermissionError(String[] fullPermissions, FragmentActivity activity,
                                       PermissionCallback callback, Throwable throwable) throws Exception {
        // The error itself is not inspected; the outcome is whatever is granted right now, so a
        // failed request still ends in a granted result when everything was already allowed.
        boolean hasPermission=false;
        if (Arrays.equals(fullPermissions, locationPermissions)) {
        //***进一步多权限判断
            boolean allGranted=true;
            // Each branch checks the array it matched, which equals fullPermissions, and stops at
            // the first permission not granted; the branch only decides which help string is used.
            for (int i = 0; i < locationPermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,locationPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text1, callback);
        }
        else if (Arrays.equals(fullPermissions, phonePermissions)) {
            boolean allGranted=true;
            for (int i = 0; i < phonePermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,phonePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text4, callback);
        }
        else if (Arrays.equals(fullPermissions, storagePermissions)) {
            boolean allGranted=true;
            for (int i = 0; i < storagePermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text3, callback);
        }
        else if (Arrays.equals(fullPermissions, mediaPermissions)) {
            boolean allGranted=true;
            for (int i = 0; i < mediaPermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,mediaPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text3, callback);
        }
        else if (Arrays.equals(fullPermissions, cameraPermissions)) {
            boolean allGranted=true;
            for (int i = 0; i < cameraPermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,cameraPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text5, callback);
        }
        else{
            // Unmatched sets check fullPermissions directly; an empty array counts as all granted.
            boolean allGranted=true;
            for (int i = 0; i < fullPermissions.length; i = i + 1) {
                if (PermissionChecker.checkSelfPermission(activity,fullPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }
            hasPermission=allGranted;
            applyUtil.handleResult(activity, hasPermission, R.string.string_help_text2, callback);
        }
    }

    /**
     * These arrays are compared with Arrays.equals throughout, so callers must pass these arrays,
     * or ones with identical order, to get the type-specific dialog, tip and help text.
     */
    public final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * The only set that gets the two-section dialog.
     */
    public final String[] storagePhonePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    public final String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    public final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public final String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * 权限检查和申请方法
     * @param activity 当前Activity
     * @param callback 权限申请结果回调
     * @param privacyText1 第一段说明标题
     * @param privacyZoomOut1 第一段说明文本
     * @param privacyText2 第二段说明标题（存储和设备标识权限时使用）
     * @param privacyZoomOut2 第二段说明文本（存储和设备标识权限时使用）
     * @param denyTip 拒绝或取消时的提示文本
     * @param permissions 需要申请的权限
     * @param extra 额外参数
     */
    public void checkAndRequest(Activity activity, @NonNull PermissionCallback callback,
                                String privacyText1,String privacyZoomOut1,
                                String privacyText2,String privacyZoomOut2,
                                String denyTip, String[] permissions,String extra) {
        
        // 检查权限
        ArrayList<String> permissionsRequired = new ArrayList<>();
        // Only entries that CheckPermission reports as missing are requested later, while the full
        // array is kept for choosing texts.
        for (String permission : permissions) {
            if (!CheckPermission.hasPermission(permission)) {
                permissionsRequired.add(permission);
            }
        }
        
        // An empty or fully granted array skips any dialog and goes straight to onGranted.
        if (permissionsRequired.size() > 0) {
            // 权限申请流程：流程取决于当前Activity类型
            if (activity instanceof FragmentActivity) {
                // 处于FragmentActivity中，申请动态权限
                callback.requestAction = () -> requestMissingPermissions(activity, permissionsRequired, permissions, callback);
            } else {
                // 处于其他Activity中，跳过权限申请流程
                callback.requestAction = () -> skipPermissionFlow(callback);
            }
            
            // 弹框引导用户给予动态权限
            if(AdFlags.getInstance().autoConfirm){
                // With the auto-confirm flag no dialog is shown and onConfirm is called right
                // after requestAction is set.
                callback.onConfirm();
                return;
            }
            // Exact match with storagePhonePermissions selects the two-section dialog; every other
            // set gets one section and ignores privacyText2 and privacyZoomOut2.
            if (Arrays.equals(permissions, storagePhonePermissions)) {
                showDualPrivacyDialog(activity, privacyText1, privacyZoomOut1,
                        privacyText2, privacyZoomOut2,denyTip, callback);
            } else {
                showPrivacyDialog(activity, privacyText1, privacyZoomOut1,
                        denyTip, callback);
            }
        } else {
            // 已获得所有权限，跳过当前权限申请流程
            callback.onGranted();
        }
    }
    
    /**
     * 执行权限请求
     * @param activity 当前FragmentActivity
     * @param permissionsToRequest 请求的权限
     * @param fullPermissions 完整权限列表
     * @param callback 结果回调
     */
    public final void launchPermissionRequest(FragmentActivity activity, String[] permissionsToRequest,
                                  String[] fullPermissions, PermissionCallback callback) {
        // Created here on demand so both subscribe handlers below find it set.
        if (applyUtil == null) {
            applyUtil = new PermissionApplyUtil();
        }
        // A new helper for each request, bound to this activity.
        PermissionHelper rxPermissions = new PermissionHelper(activity);
        try {
            // Only the still-missing permissions are requested, while fullPermissions goes to the
            // handlers so the help string matches the whole set; an exception thrown while setting
            // up is caught below and no callback method is called for it.
            rxPermissions.request(permissionsToRequest)
                    .subscribe(permission -> handlePermissionResult(fullPermissions, activity, callback, permission),
                            throwable -> handlePermissionError(fullPermissions, activity, callback, throwable));
        } catch (Exception e) {
            // 请求失败时不做处理
        }
    }
    /**
     * 跳过权限申请流程
     * @param callback 结果回调
     */
    public static void skipPermissionFlow(PermissionCallback callback) {
        // Reports success without asking the system; checkAndRequest stores this when the activity
        // is not a FragmentActivity.
        callback.onGranted();
    }
    /**
     * 在FragmentActivity中申请尚未授予的权限
     * @param activity 当前Activity（须为FragmentActivity）
     * @param permissionsToRequest 尚未授予的权限
     * @param fullPermissions 完整权限列表
     * @param callback 结果回调
     */
    private void requestMissingPermissions(Activity activity, ArrayList<String> permissionsToRequest,
                                        String[] fullPermissions, PermissionCallback callback
                                        ) {
        // The cast holds because checkAndRequest stores this action only for FragmentActivity
        // instances. Example: for location with coarse already granted, only {FINE} is requested,
        // but the location array is passed on, so help text 1 is chosen.
        launchPermissionRequest((FragmentActivity) activity, permissionsToRequest.toArray(new String[0]), fullPermissions, callback);
    }
    
    /**
     * 对话框拒绝按钮点击事件：提示后回调拒绝
     * @param tip 提示文本
     * @param callback 结果回调
     */
    public static void onDialogDeny(String tip, PermissionCallback callback, DialogInterface dialogInterface, int i) {
        // The toast is posted to the main thread, so onDenied can run before it appears.
        ToastUtil.getInstance().showToast(tip, Toast.LENGTH_SHORT);
        callback.onDenied();
    }
    
    /**
     * 对话框确认按钮点击事件
     * @param callback 结果回调
     */
    public static void onDialogConfirm(PermissionCallback callback, DialogInterface dialogInterface, int i) {
        // Only forwards to onConfirm.
        callback.onConfirm();
    }
    
    /**
     * 对话框被取消时的提示
     * @param tip 提示文本
     */
    public static void onDialogCancel(String tip, DialogInterface dialogInterface) {
        // Shows the tip only; no callback method is called on cancel.
        ToastUtil.getInstance().showToast(tip, Toast.LENGTH_SHORT);
    }
    
    /**
     * 拼接说明内容
     * @param privacyText 标题文本（放大显示）
     * @param builder 内容构建器
     * @param privacyZoomOut 说明文本（缩小并着色显示）
     */
    public void appendStyledText(String privacyText, SpannableStringBuilder builder, String privacyZoomOut) {
        // The title is drawn at 1.1x size and the body follows directly with no separator, so
        // callers add line breaks inside the strings or after this call.
        SpannableString title = new SpannableString(privacyText);

        RelativeSizeSpan titleSize = new RelativeSizeSpan(1.1f);
        title.setSpan(titleSize, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(title);

        SpannableString text = new SpannableString(privacyZoomOut);
        ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor(""));
        // The body gets 0.9x relative size together with a foreground color span.
        RelativeSizeSpan textSize = new RelativeSizeSpan(0.9f);
        
        // Both spans cover the whole body; with INCLUSIVE_EXCLUSIVE, text appended to the builder
        // afterwards, such as the trailing newlines, is not styled.
        text.setSpan(textColor, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(textSize, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(text);
    }
    
    /**
     * 通用权限申请对话框
     * @param context 上下文
     * @param title 标题
     * @param privacyContent 内容
     * @param btnPrimary btn_cancel按钮文本
     * @param btnPrimaryListener btn_cancel按钮点击事件
     * @param btnSecondary btn_confirm按钮文本
     * @param btnSecondaryListener btn_confirm按钮点击事件
     * @param cancelListener 取消监听器，创建或显示失败时也会被调用
     * @param cancelableOnTouchOutside 是否可取消
     * @return AlertDialog，创建失败时为null
     */
    public AlertDialog createPermissionDialog(final Context context,
                                             String title,
                                             SpannableStringBuilder privacyContent,
                                             String btnPrimary, DialogInterface.OnClickListener btnPrimaryListener,
                                             String btnSecondary, final DialogInterface.OnClickListener btnSecondaryListener,
                                             DialogInterface.OnCancelListener cancelListener,
                                             boolean cancelableOnTouchOutside) {

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The buttons are TextViews from this layout, not AlertDialog buttons, so their clicks
            // are wired by hand below.
            View contentView = inflater.inflate(R.layout.apply_permission_dialog, null,false);
            TextView titleText = contentView.findViewById(R.id.title);
            titleText.setText(title);
            TextView tv = contentView.findViewById(R.id.content);
            tv.setText(privacyContent);

            // This listener fires on a real cancel; the failure paths below also call it directly
            // with a null dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(contentView)
                    .setOnCancelListener(cancelListener);
            TextView cancelBtn = contentView.findViewById(R.id.btn_cancel);
            TextView confirmBtn = contentView.findViewById(R.id.btn_confirm);
            cancelBtn.setText(btnPrimary);
            confirmBtn.setText(btnSecondary);
            // The flag goes to setCancelable, so false also blocks cancelling with the back key.
            builder.setCancelable(cancelableOnTouchOutside);
            // Created before the click listeners so they can dismiss it.
            final AlertDialog dialog = builder.create();
            cancelBtn.setOnClickListener(new ViewClickListener(){

                @Override
                public void onViewClick(View view) {
                    // Dismisses only when ActivityHolder reports the context's key as held; the
                    // listener is called either way, with a null dialog and 0.
                    if(ActivityHolder.getInstance().contains(new ContextKeyProvider().getKey(context))){
                        dialog.dismiss();
                    }
                    btnPrimaryListener.onClick(null, 0);
                }
            });
            confirmBtn.setOnClickListener(new ViewClickListener(){

                @Override
                public void onViewClick(View view) {
                    if(ActivityHolder.getInstance().contains(new ContextKeyProvider().getKey(context))){
                        dialog.dismiss();
                    }
                    btnSecondaryListener.onClick(null, 0);
                }
            });

            // Showing is posted to the main thread, so the dialog is returned before it is visible
            // and any error while showing reaches cancelListener rather than the caller.
            ThreadManager.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            // A finishing activity gets no dialog and no callback.
                            if (!activity.isFinishing()) {
                                dialog.show();
                                // Window settings are applied after show: the background drawable
                                // is cleared and the dialog is anchored at the bottom at full
                                // width.
                                dialog.getWindow().setBackgroundDrawable(null);
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                params.gravity = Gravity.BOTTOM;
                                params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置为满屏
                                dialog.getWindow().setAttributes(params);
                            }
                        }else{
                            // Contexts that are not activities are shown without the finishing
                            // check.
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(null);
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            params.gravity= Gravity.BOTTOM;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置为满屏
                            dialog.getWindow().setAttributes(params);
                        }
                    } catch (Exception e) {
                        cancelListener.onCancel(null);
                    }
                }
            });
            // Returned unshown; the posted task shows it later.
            return dialog;
        }catch (Exception e){
            // Inflation or setup failures report a cancel and return null.
            cancelListener.onCancel(null);
        }
        return null;
    }
    
    /**
     * 权限说明对话框
     * @param context 上下文
     * @param privacyContent 说明内容
     * @param denyTip 拒绝或取消时的提示文本
     * @param callback 结果回调
     */
    public void showPermissionDialog(Activity context,
                                  SpannableStringBuilder privacyContent,
                                  String denyTip, PermissionCallback callback) {
        
        // Deny goes to onDialogDeny (toast, then onDenied), confirm to onDialogConfirm, and cancel
        // to a toast only; false makes the dialog non-cancelable.
        createPermissionDialog(context, "",
                privacyContent, "",
                (dialog, which) -> onDialogDeny(denyTip, callback,dialog,which),
                "",
                (dialog, which) -> onDialogConfirm(callback,dialog,which),
                (dialog) -> onDialogCancel(denyTip,dialog),
                false);
    }
    
    /**
     * 单段说明的权限申请对话框
     * @param context 上下文
     * @param privacyText 说明标题
     * @param privacyZoomOut 说明文本
     * @param denyTip 拒绝或取消时的提示文本
     * @param callback 结果回调
     */
    public void showPrivacyDialog(Activity context,
                                 String privacyText,
                                 String privacyZoomOut,
                                 String denyTip, PermissionCallback callback) {
        
        // The content starts with the apply_prv_info string, then the styled section, then a blank
        // line.
        SpannableStringBuilder privacyContent = new SpannableStringBuilder(context.getString(R.string.apply_prv_info));
        appendStyledText(privacyText, privacyContent, privacyZoomOut);
        privacyContent.append("\n\n");
        
        showPermissionDialog(context, privacyContent, denyTip, callback);
    }
    
    /**
     * 两段说明的权限申请对话框
     * @param context 上下文
     * @param privacyText1 说明标题1
     * @param privacyZoomOut1 说明文本1
     * @param privacyText2 说明标题2
     * @param privacyZoomOut2 说明文本2
     * @param denyTip 拒绝或取消时的提示文本
     * @param callback 结果回调
     */
    public void showDualPrivacyDialog(Activity context,
                                    String privacyText1,
                                    String privacyZoomOut1,
                                    String privacyText2,
                                    String privacyZoomOut2,
                                    String denyTip, PermissionCallback callback) {
        
        SpannableStringBuilder privacyContent = new SpannableStringBuilder(context.getString(R.string.apply_prv_info));
        appendStyledText(privacyText1, privacyContent, privacyZoomOut1);
        // A single newline separates the two sections; the trailing pair ends the content.
        privacyContent.append("\n");
        appendStyledText(privacyText2, privacyContent, privacyZoomOut2);
        privacyContent.append("\n\n");
        
        showPermissionDialog(context, privacyContent, denyTip, callback);
    }
    
    /**
     * 便捷权限申请接口
     * @param activity 当前Activity
     * @param callback 权限申请结果回调
     * @param privacyText1 说明标题
     * @param privacyZoomOut1 说明文本
     * @param denyTip 拒绝或取消时的提示文本
     * @param permissions 需要申请的权限
     * @param extra 额外参数
     */
    public void requestPermissions(Activity activity, PermissionCallback callback,
                                  String privacyText1,
                                  String privacyZoomOut1,
                                  String denyTip,
                                  String[] permissions,String extra) {
        // The second section is empty; it is only shown if permissions equals
        // storagePhonePermissions, which selects the two-section dialog.
        checkAndRequest(activity, callback, privacyText1, privacyZoomOut1, "", "",
                denyTip, permissions,extra);
    }
    
    /**
     * 按权限类型生成提示后申请权限
     * @param activity 当前Activity
     * @param callback 权限申请结果回调
     * @param permissions 需要申请的权限
     * @param customKey 额外参数（偏好设置键）
     * @param privacyText1 说明文本1
     * @param privacyZoomOut1 说明文本2（存储和设备标识权限时使用）
     */
    public void requestPermissionsBuild(Activity activity, PermissionCallback callback,
                                       String[] permissions,String customKey,String privacyText1,String privacyZoomOut1) {

        // The deny tip is chosen by exact array match; arrays that match nothing get an empty tip.
        String denyTip;
        if (Arrays.equals(permissions, phonePermissions)) {
            denyTip ="无'设备标识信息'权限，需有方能用" ;
        }else if (Arrays.equals(permissions, storagePermissions)
                ||Arrays.equals(permissions, mediaPermissions)) {
            denyTip ="无'存储'权限，需有方能用"  ;
        }else if (Arrays.equals(permissions, cameraPermissions)) {
            denyTip ="无'相机'权限，需有方能用"  ;
        }else if (Arrays.equals(permissions, audioPermissions)) {
            denyTip ="无'麦克风'权限，需有方能用"  ;
        }else if (Arrays.equals(permissions, storagePhonePermissions)) {
            // For storage plus phone, privacyText1 becomes the first body and privacyZoomOut1 the
            // second, each replaced by a built-in default when empty; titles and tip are empty.
            checkAndRequest(activity, callback, "",
                    !StringUtils.isEmpty(privacyText1) ? privacyText1 : "为你提供离线地图功能\n",
                    "",
                    !StringUtils.isEmpty(privacyZoomOut1) ? privacyZoomOut1 : "为了提供街景地图功能",
                    "", permissions, customKey);
            // Returns so the single-section request below is not made as well.
            return;
        }else if (Arrays.equals(permissions, locationPermissions)) {
            denyTip ="不显示'经纬度和位置'，需授权方能显示"  ;
        }else{
            denyTip ="";
        }

        // Single section: privacyText1 is the body under an empty title.
        requestPermissions(activity, callback, "", !StringUtils.isEmpty(privacyText1) ? privacyText1 : "",
                denyTip, permissions, customKey);
    }

    public PermissionRequester() {
    }
    
    /**
     * 首次按键值申请权限，之后只回调当前授权情况
     * @param activity 当前Activity
     * @param callback 权限申请结果回调
     * @param permissions 需要申请的权限
     * @param sharedPreferenceKey 记录是否已申请过的偏好设置键
     * @param privacyText 说明文本
     */
    public void requestPermissionsAndDoSthElseFromCallback(@NonNull Activity activity, @NonNull PermissionCallback callback, String[] permissions, String sharedPreferenceKey, String privacyText) {
        // An empty key keeps no record, so every such call only checks the current state.
        if(!StringUtils.isEmpty(sharedPreferenceKey)) {
            boolean applied = PreferenceStore.getInstance().getBoolean(sharedPreferenceKey, false);
            if (!applied) {
                // The flag is written before requesting, so even a denied, dismissed or failed
                // request counts as the one attempt; later calls with this key only check.
                PreferenceStore.getInstance().putBoolean(sharedPreferenceKey, true);
                requestPermissionsBuild(activity, callback, permissions, sharedPreferenceKey, privacyText,"");
            } else {
                // Already asked once, so the current state is reported without a dialog.
                checkPermissionsOnly(callback, activity, permissions);
            }
        }else{
            checkPermissionsOnly(callback, activity, permissions);
        }
    }

    /**
     * 不申请权限，只按当前授权情况回调
     */
    public final boolean checkPermissionsOnly(PermissionCallback callback, Activity activity, String[] permissions) {
        // A null callback makes this a no-op; the return value is true in every case.
        if (callback != null) {
            callback.onStart();
            // onStart is followed by exactly one of onGranted or onDenied.
            if (hasAllPermissions(activity,permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        return true;
    }

    /**
     * True for an empty array; otherwise false at the first permission PermissionChecker does not
     * report as granted.
     */
    public final boolean hasAllPermissions(Activity activity, String[] permissions){
        boolean hasPermission = true;
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }
}
