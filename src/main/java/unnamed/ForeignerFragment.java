package unnamed;

import androidx.fragment.app.Fragment;

/** The SIM registration pager's foreigner tab. */
public class ForeignerFragment extends Fragment {
    public static ForeignerFragment newInstance() {
        return new ForeignerFragment();
    }
}
