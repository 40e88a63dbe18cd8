// Stand-in for the Sobot SDK's PhotoView (com.sobot.chat.widget.photoview), which no registry
// serves: the image view that the topic image preview pages show; pinch zoom is not reproduced.
package com.sobot.chat.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
