/*
 * Binds the dialog_sign_certificate layout: inflate creates the view tree and passes it to bind,
 * which looks up every required child by id and either throws naming the first missing id or
 * builds an instance holding all of them in final fields. Callers read those fields and getRoot
 * for as long as that view tree lives.
 */
package my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * 签单凭证弹窗 (dialog_sign_certificate)
 */
public final class DialogSignCertificateBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout there, so the layout's root must be
     * a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    // 收款账号提示
    @NonNull
    public final TextView tvAccountHint;
    // 复制账号
    @NonNull
    public final TextView btnCopy;
    // 签约价格
    @NonNull
    public final EditText etMonthRent;
    // 房东佣金
    @NonNull
    public final EditText etLandCommission;
    // 租客佣金
    @NonNull
    public final EditText etRenterCommission;
    // 平均佣金
    @NonNull
    public final TextView tvAverage;
    // 打款截图
    @NonNull
    public final ImageView ivPhoto;
    /**
     * The buttons are plain TextViews; nothing here sets listeners, so callers attach click
     * handling to these fields.
     */
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSubmit;

    public DialogSignCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountHint,
            @NonNull TextView btnCopy, @NonNull EditText etMonthRent, @NonNull EditText etLandCommission,
            @NonNull EditText etRenterCommission, @NonNull TextView tvAverage, @NonNull ImageView ivPhoto,
            @NonNull TextView btnCancel, @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.tvAccountHint = tvAccountHint;
        this.btnCopy = btnCopy;
        this.etMonthRent = etMonthRent;
        this.etLandCommission = etLandCommission;
        this.etRenterCommission = etRenterCommission;
        this.tvAverage = tvAverage;
        this.ivPhoto = ivPhoto;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so inflate returns the layout's own root rather than
        // the parent, which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_sign_certificate, parent, false);
        // Passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignCertificateBinding bind(@NonNull View rootView) {
        // Always holds the id of the last lookup, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: a missing view breaks out to the throw below; only when all lookups
        // succeed does the return inside run.
        missingId: {
            id = R.id.tv_account_hint;
            // findChildViewById searches rootView's children and their subtrees but not rootView
            // itself; null means the layout has no such view.
            TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountHint == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.et_month_rent;
            EditText etMonthRent = ViewBindings.findChildViewById(rootView, id);
            if (etMonthRent == null) {
                break missingId;
            }

            id = R.id.et_land_commission;
            EditText etLandCommission = ViewBindings.findChildViewById(rootView, id);
            if (etLandCommission == null) {
                break missingId;
            }

            id = R.id.et_renter_commission;
            EditText etRenterCommission = ViewBindings.findChildViewById(rootView, id);
            if (etRenterCommission == null) {
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The lookups do not check the root's class, so a root that is not a LinearLayout
            // fails this cast even after every child was found.
            return new DialogSignCertificateBinding((LinearLayout) rootView, tvAccountHint, btnCopy,
                    etMonthRent, etLandCommission, etRenterCommission, tvAverage, ivPhoto, btnCancel,
                    btnSubmit);
        }
        // getResourceName gives the package:type/entry form, so the message names the id rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
