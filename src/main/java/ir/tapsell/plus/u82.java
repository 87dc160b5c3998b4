package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/** SmartTabLayout's TabProvider under its shrunk name: a = createTabView. */
public interface u82 extends SmartTabLayout.TabProvider {
    View a(ViewGroup container, int position, PagerAdapter adapter);

    @Override
    default View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        return a(container, position, adapter);
    }
}
