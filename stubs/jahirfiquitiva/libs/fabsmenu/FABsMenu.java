/*
 * Stand-in for FABsMenu of jahirfiquitiva.libs.fabsmenu, which no registry serves: a vertical
 * container of its action buttons.
 */
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FABsMenu extends LinearLayout {

    public FABsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub lays out and shows every child at once, with no menu button and no collapsed
        // state, unlike the library's FABsMenu, which expands and collapses its buttons.
        setOrientation(VERTICAL);
    }
}
