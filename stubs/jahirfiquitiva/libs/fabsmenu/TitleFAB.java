/*
 * Stand-in for TitleFAB of jahirfiquitiva.libs.fabsmenu, which no registry serves: a button whose
 * title is its text.
 */
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TitleFAB extends AppCompatButton {

    public TitleFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
