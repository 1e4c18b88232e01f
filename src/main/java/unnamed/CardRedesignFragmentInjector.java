package unnamed;

import mm.cws.telenor.app.card.CardRedesignFragment;

/** Sets CardRedesignFragment's injected fields (implemented by the app's fragment component). */
public interface CardRedesignFragmentInjector {
    void inject(CardRedesignFragment fragment);
}
