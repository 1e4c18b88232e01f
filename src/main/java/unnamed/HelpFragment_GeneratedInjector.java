package unnamed;

import mm.cws.telenor.app.mvp.view.menu.HelpFragment;

/** What the fragment component does for the help screen (BaseHiltFragment.injectMembers). */
public interface HelpFragment_GeneratedInjector {
    void injectHelpFragment(HelpFragment fragment);
}
