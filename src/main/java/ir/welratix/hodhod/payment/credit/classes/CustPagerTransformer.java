/*
 * Page transformer that shrinks each ViewPager page and pulls it toward the middle, in proportion
 * to how far its center lies from the pager's center. The parent pager is cached on the first
 * call. The largest sideways shift is 180dp, converted to pixels once in the constructor.
 */
package ir.welratix.hodhod.payment.credit.classes;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustPagerTransformer implements ViewPager.PageTransformer {

    private  int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CustPagerTransformer(Context context){
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Example: in a 1000px pager, a page centered 500px right of middle gets 500 × 0.38 / 1000
        // = 0.19, so it scales to 0.81 and shifts left by 0.19 of the largest shift.
        float offsetRate = (float) offsetX * 0.38f / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }
    private int dp2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }

}
