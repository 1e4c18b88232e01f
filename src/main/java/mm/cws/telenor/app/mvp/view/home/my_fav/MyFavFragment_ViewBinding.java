/*
 * Binds MyFavFragment's rvList field to the list view in its layout when constructed and sets that
 * field back to null on unbind, which can run only once per binding.
 */
package mm.cws.telenor.app.mvp.view.home.my_fav;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.c_2;

public class MyFavFragment_ViewBinding implements Unbinder {
    private MyFavFragment target;


    public MyFavFragment_ViewBinding(MyFavFragment target, View source) {
        this.target = target;

        target.rvList = c_2.d(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFavFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the guard above instead of
        // touching the fragment again.
        this.target = null;

        target.rvList = null;
    }
}
