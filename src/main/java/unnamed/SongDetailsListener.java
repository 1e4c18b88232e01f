/*
 * Callback that receives a song details dialog fragment to show.
 */
package unnamed;

import mm.cws.telenor.app.mytune.details.SongDetailsDialogFragment;

public interface SongDetailsListener {

  void onShowSongDetails(SongDetailsDialogFragment songDetailsDialogFragment);

}
