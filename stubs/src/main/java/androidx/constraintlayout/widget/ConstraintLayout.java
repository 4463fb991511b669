/*
 * Plain stand-in for androidx ConstraintLayout (not served here): a ViewGroup that layouts can
 * inflate; it stacks its children like a FrameLayout and knows no constraints.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
