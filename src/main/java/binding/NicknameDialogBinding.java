/*
 * Binds the avatar and nickname dialog. inflate makes the layout, and bind fetches four required
 * children into typed fields. The one-argument inflate builds the layout with no parent and leaves
 * it unattached, as a dialog's content view is usually set. bind checks the ids in a fixed order,
 * throws on the first one that is missing, and casts the root to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 头像、昵称编辑弹窗 (nickname_dialog)
 */
public final class NicknameDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    // 头像
    @NonNull
    public final ImageView ivAvatar;
    // 微信头像
    @NonNull
    public final ImageView ivWechatAvatar;
    // 昵称
    @NonNull
    public final EditText etNickname;
    // 保存
    @NonNull
    public final TextView btnSave;

    public NicknameDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivWechatAvatar, @NonNull EditText etNickname, @NonNull TextView btnSave) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivWechatAvatar = ivWechatAvatar;
        this.etNickname = etNickname;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params are not generated from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than parent. The
        // optional attach happens by hand below, and then parent must not be null.
        View root = inflater.inflate(R.layout.nickname_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NicknameDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still naming the missing
        // view.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_wechat_avatar;
            ImageView ivWechatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatAvatar == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Throws ClassCastException if nickname_dialog's root is not a LinearLayout.
            return new NicknameDialogBinding((LinearLayout) rootView, ivAvatar, ivWechatAvatar,
                    etNickname, btnSave);
        }
        // Reached only through a break; reports the resource name of the first id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
