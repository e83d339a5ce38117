/*
 * Stand-in for skin-support's SkinCompatView (not served by any registry): a View that re-reads
 * its skinned resources when applySkin() is called.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCompatView extends View {
    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySkin() {
    }
}
