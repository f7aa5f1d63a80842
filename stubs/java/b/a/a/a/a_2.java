// Stand-in for glide-transformations 2.x (not served): a_2 is BlurTransformation(Context, radius), a blur without down-sampling.
package b.a.a.a;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class a_2 extends BlurTransformation {

    public a_2(Context context, int radius) {
        super(context, radius, 1);
    }
}
