/*
 * Activity that only shows the Telenor Star layout through BaseActivity's getLayoutId; its
 * onCreate adds nothing to the base behaviour.
 */
package mm.cws.telenor.app.mvp.view.star;

import android.os.Bundle;

import mm.cws.telenor.app.mvp.view.BaseActivity;

import unnamed.LayoutIds3;

public class TelenorStarActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return LayoutIds3.activity_telenor_star;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
