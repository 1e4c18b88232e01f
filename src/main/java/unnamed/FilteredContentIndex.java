/*
 * Filters, once at construction, a source's items by name. Matched names go into a fresh set
 * returned by getFilteredNames. getMetadata returns the source's own name set unchanged.
 */
package unnamed;

import java.util.List;

public final class FilteredContentIndex
{
	private final NameSet filteredNames;
	private final MetadataSet metadata;

	public FilteredContentIndex( final ContentSource session , final ContentFilter accessController ) {
		List items;
		int n;
		ContentSource contentSource;
		this.filteredNames = session.getNames();
		this.metadata = EmptyDefaults.createEmptyState();
		items = session.getItems();
		n = items.size();
		// Every item must be a ContentSource or the cast throws; the filter is asked once per
		// item, in list order.
		for(int i = 0; i < n; ++i) {
			contentSource = (ContentSource)items.get(i);
			if(accessController.matches(contentSource.getName())) {
				this.metadata.add(contentSource.getName());
			}
		}
	}

	public final MetadataSet getFilteredNames() {
		return this.metadata;
	}

	public final NameSet getMetadata() {
		return this.filteredNames;
	}
}
