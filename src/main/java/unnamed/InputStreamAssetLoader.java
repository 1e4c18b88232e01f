/*
 * AssetLoader that opens an asset path as an InputStream through the AssetManager and closes it
 * again. getAssetType reports InputStream and openAsset opens the relative path. closeAsset casts
 * the object back and delegates to closeStream, which a subclass can override.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamAssetLoader extends AssetLoader {

    public InputStreamAssetLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Class getAssetType() {
        return InputStream.class;
    }

    @Override
    protected InputStream openAsset(AssetManager assetManager, String relativePath) throws IOException {
        return assetManager.open(relativePath);
    }

    protected void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    protected void closeAsset(Object inputStream) throws IOException {
        // Throws ClassCastException if anything other than an InputStream is passed.
        closeStream((InputStream) inputStream);
    }
}
