package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens; a layout id given here is inflated by AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * With no layout id, the subclass sets its own content view.
     */
    public BaseActivity() {
    }

    public BaseActivity(int layoutId) {
        super(layoutId);
    }
}
