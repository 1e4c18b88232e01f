/*
 * Immutable track selection settings. They cover video size, frame-rate and bitrate bounds,
 * viewport, preferred MIME types, languages and role flags, audio limits, per-group overrides and
 * disabled track types. The nested Builder holds mutable state, and build copies it into a new
 * instance with the overrides and disabled types frozen into an immutable map and set. toBuilder
 * copies the values back into a fresh Builder, so edits never reach a built instance. toBundle
 * writes every field under a fixed key, and fromBundle reads them back, falling back to DEFAULT's
 * values or empty lists for absent keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TrackSelectionOptions implements Bundleable {

    /**
     * Mutable counterpart of the settings. Every setter returns the builder so calls can be
     * chained, and build may be called more than once, each time giving an independent instance.
     */
    public static class Builder {
        private int maxVideoWidth;
        private int maxVideoHeight;
        private int maxVideoFrameRate;
        private int maxVideoBitrate;
        private int minVideoWidth;
        private int minVideoHeight;
        private int minVideoFrameRate;
        private int minVideoBitrate;
        private int viewportWidth;
        private int viewportHeight;
        private boolean viewportOrientationMayChange;
        private ImmutableList preferredVideoMimeTypes;
        private int preferredAudioRoleFlags;
        private ImmutableList preferredAudioLanguages;
        private int maxAudioChannelCount;
        private int maxAudioBitrate;
        private int minAudioBitrate;
        private ImmutableList preferredAudioMimeTypes;
        private ImmutableList preferredTextLanguages;
        private int preferredTextRoleFlags;
        private int selectionFlags;
        private boolean forceLowestBitrate;
        private boolean forceHighestSupportedBitrate;
        private boolean allowMultipleAdaptiveSelection;
        /**
         * Keyed by each override's mediaTrackGroup, so a group holds at most one override.
         */
        private HashMap overrides;
        /**
         * Boxed track type numbers. Adding one already present or removing one that is absent
         * changes nothing.
         */
        private HashSet disabledTrackTypes;

        /**
         * Maximum bounds and the viewport start at Integer.MAX_VALUE. The minimum video bounds are
         * never assigned here and so stay 0. Together these defaults allow every track.
         */
        public Builder() {
            this.maxVideoWidth = Integer.MAX_VALUE;
            this.maxVideoHeight = Integer.MAX_VALUE;
            this.maxVideoFrameRate = Integer.MAX_VALUE;
            this.maxVideoBitrate = Integer.MAX_VALUE;
            // The same value as Integer.MAX_VALUE, written as a literal.
            this.viewportHeight = 2147483647;
            this.viewportWidth = 2147483647;
            this.viewportOrientationMayChange = true;
            this.preferredVideoMimeTypes = ImmutableList.of();
            this.preferredAudioRoleFlags = 0;
            this.preferredAudioLanguages = ImmutableList.of();
            this.maxAudioChannelCount = Integer.MAX_VALUE;
            this.maxAudioBitrate = Integer.MAX_VALUE;
            this.minAudioBitrate = 0;
            this.preferredAudioMimeTypes = ImmutableList.of();
            this.preferredTextLanguages = ImmutableList.of();
            this.preferredTextRoleFlags = 0;
            this.selectionFlags = 0;
            this.forceLowestBitrate = false;
            this.forceHighestSupportedBitrate = false;
            this.allowMultipleAdaptiveSelection = false;
            this.overrides = new HashMap();
            this.disabledTrackTypes = new HashSet();
        }

        /**
         * The immutable lists are shared with the source. The set and map are copied into new
         * mutable ones because this builder edits them in place and the source holds immutable
         * versions.
         */
        private void copyFieldsFrom(TrackSelectionOptions trackSelectionOptions) {
            this.maxVideoWidth = trackSelectionOptions.maxVideoWidth;
            this.maxVideoHeight = trackSelectionOptions.maxVideoHeight;
            this.maxVideoFrameRate = trackSelectionOptions.maxVideoFrameRate;
            this.maxVideoBitrate = trackSelectionOptions.maxVideoBitrate;
            this.minVideoWidth = trackSelectionOptions.minVideoWidth;
            this.minVideoHeight = trackSelectionOptions.minVideoHeight;
            this.minVideoFrameRate = trackSelectionOptions.minVideoFrameRate;
            this.minVideoBitrate = trackSelectionOptions.minVideoBitrate;
            this.viewportWidth = trackSelectionOptions.viewportWidth;
            this.viewportHeight = trackSelectionOptions.viewportHeight;
            this.viewportOrientationMayChange = trackSelectionOptions.viewportOrientationMayChange;
            this.preferredVideoMimeTypes = trackSelectionOptions.preferredVideoMimeTypes;
            this.preferredAudioRoleFlags = trackSelectionOptions.preferredAudioRoleFlags;
            this.preferredAudioLanguages = trackSelectionOptions.preferredAudioLanguages;
            this.maxAudioChannelCount = trackSelectionOptions.maxAudioChannelCount;
            this.maxAudioBitrate = trackSelectionOptions.maxAudioBitrate;
            this.minAudioBitrate = trackSelectionOptions.minAudioBitrate;
            this.preferredAudioMimeTypes = trackSelectionOptions.preferredAudioMimeTypes;
            this.preferredTextLanguages = trackSelectionOptions.preferredTextLanguages;
            this.preferredTextRoleFlags = trackSelectionOptions.preferredTextRoleFlags;
            this.selectionFlags = trackSelectionOptions.selectionFlags;
            this.forceLowestBitrate = trackSelectionOptions.forceLowestBitrate;
            this.forceHighestSupportedBitrate = trackSelectionOptions.forceHighestSupportedBitrate;
            this.allowMultipleAdaptiveSelection = trackSelectionOptions.allowMultipleAdaptiveSelection;
            this.disabledTrackTypes = new HashSet(trackSelectionOptions.disabledTrackTypes);
            this.overrides = new HashMap(trackSelectionOptions.overrides);
        }

        /**
         * Throws if the array or any element is null. Each code is normalized before being stored,
         * so a bundle holding a code in another form reads back in normalized form.
         */
        private static ImmutableList parseLanguages(String[] languages) {
            ImmutableList.Builder builder = ImmutableList.builder();
            for (String language : (String[]) Assertions.checkNotNull(languages)) {
                builder.add(Util.normalizeLanguageCode((String) Assertions.checkNotNull(language)));
            }
            return builder.build();
        }

        /**
         * Below API 23 this does nothing on a thread without a Looper. It also leaves all settings
         * unchanged when the captioning service is missing or captioning is switched off.
         */
        private void applyCaptioningSettings(Context context) {
            if (Util.SDK_INT >= 23 || Looper.myLooper() != null) {
                CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
                if (captioningManager == null || !captioningManager.isEnabled()) {
                    return;
                }
                // Overwrites any text role flags already set on the builder.
                this.preferredTextRoleFlags = 1088;
                Locale locale = captioningManager.getLocale();
                // With no caption locale, the preferred text languages keep their current value.
                if (locale != null) {
                    this.preferredTextLanguages = ImmutableList.of(Util.getLocaleLanguageTag(locale));
                }
            }
        }

        public TrackSelectionOptions build() {
            return new TrackSelectionOptions(this);
        }

        /**
         * Removes every override whose track type matches, whatever group it is keyed by. Removing
         * through the iterator avoids a ConcurrentModificationException while looping over the map
         * values.
         */
        public Builder removeOverride(int trackType) {
            Iterator it = this.overrides.values().iterator();
            while (it.hasNext()) {
                if (((TrackSelectionOverride) it.next()).getType() == trackType) {
                    it.remove();
                }
            }
            return this;
        }

        protected Builder copyFrom(TrackSelectionOptions parameters) {
            copyFieldsFrom(parameters);
            return this;
        }

        public Builder setSelectionFlags(int selectionFlags) {
            this.selectionFlags = selectionFlags;
            return this;
        }

        public Builder addOverride(TrackSelectionOverride override) {
            // Clearing overrides of the same type first keeps at most one override per track type.
            // For example, adding an override for one audio group drops an earlier one for another
            // audio group.
            removeOverride(override.getType());
            this.overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder applyCaptioningSettingsIfSupported(Context context) {
            // Below API 19 the context is not consulted and the builder is returned unchanged.
            if (Util.SDK_INT >= 19) {
                applyCaptioningSettings(context);
            }
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                this.disabledTrackTypes.add(trackType);
            } else {
                this.disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        /**
         * No check is made on the values; width and height are stored exactly as given.
         */
        public Builder setViewportSize(int width, int height, boolean orientationMayChange) {
            this.viewportWidth = width;
            this.viewportHeight = height;
            this.viewportOrientationMayChange = orientationMayChange;
            return this;
        }

        public Builder setViewportSizeToDisplay(Context context, boolean orientationMayChange) {
            Point displaySize = Util.getCurrentDisplayModeSize(context);
            return setViewportSize(displaySize.x, displaySize.y, orientationMayChange);
        }

        /**
         * Order matters: the defaults come first, then the captioning preferences, then the
         * viewport from the current display size, with orientation allowed to change.
         */
        public Builder(Context context) {
            this();
            applyCaptioningSettingsIfSupported(context);
            setViewportSizeToDisplay(context, true);
        }

        protected Builder(TrackSelectionOptions trackSelectionOptions) {
            copyFieldsFrom(trackSelectionOptions);
        }

        /**
         * Each scalar falls back to DEFAULT's value when its key is absent. Absent string lists
         * become empty lists, and absent overrides and disabled types become empty collections.
         */
        protected Builder(Bundle arguments) {
            String key = keyMaxVideoWidth;
            TrackSelectionOptions trackSelectionOptions = DEFAULT;
            this.maxVideoWidth = arguments.getInt(key, trackSelectionOptions.maxVideoWidth);
            this.maxVideoHeight = arguments.getInt(keyMaxVideoHeight, trackSelectionOptions.maxVideoHeight);
            this.maxVideoFrameRate = arguments.getInt(keyMaxVideoFrameRate, trackSelectionOptions.maxVideoFrameRate);
            this.maxVideoBitrate = arguments.getInt(keyMaxVideoBitrate, trackSelectionOptions.maxVideoBitrate);
            this.minVideoWidth = arguments.getInt(minVideoWidthKey(), trackSelectionOptions.minVideoWidth);
            this.minVideoHeight = arguments.getInt(minVideoHeightKey(), trackSelectionOptions.minVideoHeight);
            this.minVideoFrameRate = arguments.getInt(minVideoFrameRateKey(), trackSelectionOptions.minVideoFrameRate);
            this.minVideoBitrate = arguments.getInt(minVideoBitrateKey(), trackSelectionOptions.minVideoBitrate);
            this.viewportWidth = arguments.getInt(viewportWidthKey(), trackSelectionOptions.viewportWidth);
            this.viewportHeight = arguments.getInt(keyViewportHeight, trackSelectionOptions.viewportHeight);
            this.viewportOrientationMayChange = arguments.getBoolean(keyViewportOrientationMayChange, trackSelectionOptions.viewportOrientationMayChange);
            // MIME types are copied as they are, unlike the language lists below, which are
            // normalized.
            this.preferredVideoMimeTypes = ImmutableList.copyOf((String[]) MoreObjects.firstNonNull(arguments.getStringArray(keyPreferredVideoMimeTypes), new String[0]));
            this.preferredAudioRoleFlags = arguments.getInt(keyPreferredAudioRoleFlags, trackSelectionOptions.preferredAudioRoleFlags);
            this.preferredAudioLanguages = parseLanguages((String[]) MoreObjects.firstNonNull(arguments.getStringArray(keyPreferredAudioLanguages), new String[0]));
            this.maxAudioChannelCount = arguments.getInt(keyMaxAudioChannelCount, trackSelectionOptions.maxAudioChannelCount);
            this.maxAudioBitrate = arguments.getInt(maxAudioBitrateKey(), trackSelectionOptions.maxAudioBitrate);
            this.minAudioBitrate = arguments.getInt(keyMinAudioBitrate, trackSelectionOptions.minAudioBitrate);
            this.preferredAudioMimeTypes = ImmutableList.copyOf((String[]) MoreObjects.firstNonNull(arguments.getStringArray(keyPreferredAudioMimeTypes), new String[0]));
            this.preferredTextLanguages = parseLanguages((String[]) MoreObjects.firstNonNull(arguments.getStringArray(preferredTextLanguagesKey()), new String[0]));
            this.preferredTextRoleFlags = arguments.getInt(keyPreferredTextRoleFlags, trackSelectionOptions.preferredTextRoleFlags);
            this.selectionFlags = arguments.getInt(keySelectionFlags, trackSelectionOptions.selectionFlags);
            this.forceLowestBitrate = arguments.getBoolean(keyForceLowestBitrate, trackSelectionOptions.forceLowestBitrate);
            this.forceHighestSupportedBitrate = arguments.getBoolean(keyForceHighestSupportedBitrate, trackSelectionOptions.forceHighestSupportedBitrate);
            this.allowMultipleAdaptiveSelection = arguments.getBoolean(keyAllowMultipleAdaptiveSelection, trackSelectionOptions.allowMultipleAdaptiveSelection);
            // Overrides are stored as a list of bundles. Each one is rebuilt through the
            // override's CREATOR and keyed by its own track group, so a later entry for the same
            // group replaces an earlier one. Unlike addOverride, this path does not remove other
            // overrides of the same type.
            ArrayList arrayList = arguments.getParcelableArrayList(keyOverrides);
            List overrideList = arrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(TrackSelectionOverride.CREATOR, arrayList);
            this.overrides = new HashMap();
            for (int i = 0; i < overrideList.size(); i++) {
                TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) overrideList.get(i);
                this.overrides.put(trackSelectionOverride.mediaTrackGroup, trackSelectionOverride);
            }
            // Track types are kept as an int array in the bundle and boxed back into the set here.
            int[] trackTypes = (int[]) MoreObjects.firstNonNull(arguments.getIntArray(keyDisabledTrackTypes), new int[0]);
            this.disabledTrackTypes = new HashSet();
            for (int trackType : trackTypes) {
                this.disabledTrackTypes.add(trackType);
            }
        }
    }

    /**
     * Built with the no-argument builder, which reads none of the key strings. That is why it
     * works even though those strings, declared below, are still null while this line runs.
     */
    public static final TrackSelectionOptions DEFAULT = new Builder().build();
    /**
     * Refers to the same instance as DEFAULT.
     */
    public static final TrackSelectionOptions DEFAULT_ALIAS = DEFAULT;
    /**
     * Each key is a short string made from a fixed integer. Changing a number would stop bundles
     * written with the old key from being read back.
     */
    private static final String keyPreferredAudioLanguages = Util.intToStringMaxRadix(1);
    private static final String keyMaxAudioChannelCount = Util.intToStringMaxRadix(2);
    private static final String keyPreferredTextLanguages = Util.intToStringMaxRadix(3);
    private static final String keyPreferredTextRoleFlags = Util.intToStringMaxRadix(4);
    private static final String keyForceLowestBitrate = Util.intToStringMaxRadix(5);
    private static final String keyMaxVideoWidth = Util.intToStringMaxRadix(6);
    private static final String keyMaxVideoHeight = Util.intToStringMaxRadix(7);
    private static final String keyMaxVideoFrameRate = Util.intToStringMaxRadix(8);
    private static final String keyMaxVideoBitrate = Util.intToStringMaxRadix(9);
    private static final String keyMinVideoWidth = Util.intToStringMaxRadix(10);
    private static final String keyMinVideoHeight = Util.intToStringMaxRadix(11);
    private static final String keyMinVideoFrameRate = Util.intToStringMaxRadix(12);
    private static final String keyMinVideoBitrate = Util.intToStringMaxRadix(13);
    private static final String keyViewportWidth = Util.intToStringMaxRadix(14);
    private static final String keyViewportHeight = Util.intToStringMaxRadix(15);
    private static final String keyViewportOrientationMayChange = Util.intToStringMaxRadix(16);
    private static final String keyPreferredVideoMimeTypes = Util.intToStringMaxRadix(17);
    private static final String keyMaxAudioBitrate = Util.intToStringMaxRadix(18);
    private static final String keyMinAudioBitrate = Util.intToStringMaxRadix(19);
    private static final String keyPreferredAudioMimeTypes = Util.intToStringMaxRadix(20);
    private static final String keyForceHighestSupportedBitrate = Util.intToStringMaxRadix(21);
    private static final String keyAllowMultipleAdaptiveSelection = Util.intToStringMaxRadix(22);
    private static final String keyOverrides = Util.intToStringMaxRadix(23);
    private static final String keyDisabledTrackTypes = Util.intToStringMaxRadix(24);
    private static final String keyPreferredAudioRoleFlags = Util.intToStringMaxRadix(25);
    private static final String keySelectionFlags = Util.intToStringMaxRadix(26);
    /**
     * Rebuilds an instance from a bundle through fromBundle.
     */
    public static final Bundleable.Creator CREATOR = TrackSelectionOptions::fromBundle;

    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public final int minVideoWidth;
    public final int minVideoHeight;
    public final int minVideoFrameRate;
    public final int minVideoBitrate;
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;
    public final ImmutableList preferredVideoMimeTypes;
    public final int preferredAudioRoleFlags;
    public final ImmutableList preferredAudioLanguages;
    public final int maxAudioChannelCount;
    public final int maxAudioBitrate;
    public final int minAudioBitrate;
    public final ImmutableList preferredAudioMimeTypes;
    public final ImmutableList preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final int selectionFlags;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean allowMultipleAdaptiveSelection;
    /**
     * Immutable copy of the builder's map, keyed by track group.
     */
    public final ImmutableMap overrides;
    public final ImmutableSet disabledTrackTypes;

    /**
     * Scalars and the already immutable lists are taken as they are. The map and set are copied
     * into immutable collections, so later edits to the same builder do not affect this instance.
     */
    protected TrackSelectionOptions(Builder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoFrameRate = builder.maxVideoFrameRate;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.minVideoWidth = builder.minVideoWidth;
        this.minVideoHeight = builder.minVideoHeight;
        this.minVideoFrameRate = builder.minVideoFrameRate;
        this.minVideoBitrate = builder.minVideoBitrate;
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.viewportOrientationMayChange = builder.viewportOrientationMayChange;
        this.preferredVideoMimeTypes = builder.preferredVideoMimeTypes;
        this.preferredAudioRoleFlags = builder.preferredAudioRoleFlags;
        this.preferredAudioLanguages = builder.preferredAudioLanguages;
        this.maxAudioChannelCount = builder.maxAudioChannelCount;
        this.maxAudioBitrate = builder.maxAudioBitrate;
        this.minAudioBitrate = builder.minAudioBitrate;
        this.preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        this.preferredTextLanguages = builder.preferredTextLanguages;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.selectionFlags = builder.selectionFlags;
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        this.allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
        this.overrides = ImmutableMap.copyOf(builder.overrides);
        this.disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
    }

    public static TrackSelectionOptions fromBundle(Bundle bundle) {
        // Each absent key falls back as described in the Bundle constructor of the Builder.
        return new Builder(bundle).build();
    }

    public Builder toBuilder() {
        // The new builder starts with copies of this instance's values, so editing it leaves this
        // instance unchanged.
        return new Builder(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing the exact classes means a subclass instance never equals a base-class
        // instance, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionOptions trackSelectionOptions = (TrackSelectionOptions) obj;
        // Lists, the map and the set are compared by content; every other field is compared by
        // value.
        return this.maxVideoWidth == trackSelectionOptions.maxVideoWidth && this.maxVideoHeight == trackSelectionOptions.maxVideoHeight && this.maxVideoFrameRate == trackSelectionOptions.maxVideoFrameRate && this.maxVideoBitrate == trackSelectionOptions.maxVideoBitrate && this.minVideoWidth == trackSelectionOptions.minVideoWidth && this.minVideoHeight == trackSelectionOptions.minVideoHeight && this.minVideoFrameRate == trackSelectionOptions.minVideoFrameRate && this.minVideoBitrate == trackSelectionOptions.minVideoBitrate && this.viewportOrientationMayChange == trackSelectionOptions.viewportOrientationMayChange && this.viewportWidth == trackSelectionOptions.viewportWidth && this.viewportHeight == trackSelectionOptions.viewportHeight && this.preferredVideoMimeTypes.equals(trackSelectionOptions.preferredVideoMimeTypes) && this.preferredAudioRoleFlags == trackSelectionOptions.preferredAudioRoleFlags && this.preferredAudioLanguages.equals(trackSelectionOptions.preferredAudioLanguages) && this.maxAudioChannelCount == trackSelectionOptions.maxAudioChannelCount && this.maxAudioBitrate == trackSelectionOptions.maxAudioBitrate && this.minAudioBitrate == trackSelectionOptions.minAudioBitrate && this.preferredAudioMimeTypes.equals(trackSelectionOptions.preferredAudioMimeTypes) && this.preferredTextLanguages.equals(trackSelectionOptions.preferredTextLanguages) && this.preferredTextRoleFlags == trackSelectionOptions.preferredTextRoleFlags && this.selectionFlags == trackSelectionOptions.selectionFlags && this.forceLowestBitrate == trackSelectionOptions.forceLowestBitrate && this.forceHighestSupportedBitrate == trackSelectionOptions.forceHighestSupportedBitrate && this.allowMultipleAdaptiveSelection == trackSelectionOptions.allowMultipleAdaptiveSelection && this.overrides.equals(trackSelectionOptions.overrides) && this.disabledTrackTypes.equals(trackSelectionOptions.disabledTrackTypes);
    }

    @Override
    public int hashCode() {
        // Folds the same 26 fields that equals compares, in a chain that multiplies by 31 and
        // starts from 31 plus the maximum video width. Booleans count as 1 or 0, and overflow
        // simply wraps, so equal instances always hash alike.
        return (((((((((((((((((((((((((this.maxVideoWidth + 31) * 31 + this.maxVideoHeight) * 31
                + this.maxVideoFrameRate) * 31 + this.maxVideoBitrate) * 31 + this.minVideoWidth) * 31
                + this.minVideoHeight) * 31 + this.minVideoFrameRate) * 31 + this.minVideoBitrate) * 31
                + (this.viewportOrientationMayChange ? 1 : 0)) * 31 + this.viewportWidth) * 31
                + this.viewportHeight) * 31 + this.preferredVideoMimeTypes.hashCode()) * 31
                + this.preferredAudioRoleFlags) * 31 + this.preferredAudioLanguages.hashCode()) * 31
                + this.maxAudioChannelCount) * 31 + this.maxAudioBitrate) * 31 + this.minAudioBitrate) * 31
                + this.preferredAudioMimeTypes.hashCode()) * 31 + this.preferredTextLanguages.hashCode()) * 31
                + this.preferredTextRoleFlags) * 31 + this.selectionFlags) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 31
                + (this.forceHighestSupportedBitrate ? 1 : 0)) * 31 + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31
                + this.overrides.hashCode()) * 31 + this.disabledTrackTypes.hashCode();
    }

    @Override
    public Bundle toBundle() {
        Bundle arguments = new Bundle();
        arguments.putInt(keyMaxVideoWidth, this.maxVideoWidth);
        arguments.putInt(keyMaxVideoHeight, this.maxVideoHeight);
        arguments.putInt(keyMaxVideoFrameRate, this.maxVideoFrameRate);
        arguments.putInt(keyMaxVideoBitrate, this.maxVideoBitrate);
        arguments.putInt(keyMinVideoWidth, this.minVideoWidth);
        arguments.putInt(keyMinVideoHeight, this.minVideoHeight);
        arguments.putInt(keyMinVideoFrameRate, this.minVideoFrameRate);
        arguments.putInt(keyMinVideoBitrate, this.minVideoBitrate);
        arguments.putInt(keyViewportWidth, this.viewportWidth);
        arguments.putInt(keyViewportHeight, this.viewportHeight);
        arguments.putBoolean(keyViewportOrientationMayChange, this.viewportOrientationMayChange);
        arguments.putStringArray(keyPreferredVideoMimeTypes, (String[]) this.preferredVideoMimeTypes.toArray(new String[0]));
        arguments.putInt(keyPreferredAudioRoleFlags, this.preferredAudioRoleFlags);
        arguments.putStringArray(keyPreferredAudioLanguages, (String[]) this.preferredAudioLanguages.toArray(new String[0]));
        arguments.putInt(keyMaxAudioChannelCount, this.maxAudioChannelCount);
        arguments.putInt(keyMaxAudioBitrate, this.maxAudioBitrate);
        arguments.putInt(keyMinAudioBitrate, this.minAudioBitrate);
        arguments.putStringArray(keyPreferredAudioMimeTypes, (String[]) this.preferredAudioMimeTypes.toArray(new String[0]));
        // Written under keyPreferredTextLanguages, the same string that preferredTextLanguagesKey
        // returns for reading.
        arguments.putStringArray(keyPreferredTextLanguages, (String[]) this.preferredTextLanguages.toArray(new String[0]));
        arguments.putInt(keyPreferredTextRoleFlags, this.preferredTextRoleFlags);
        arguments.putInt(keySelectionFlags, this.selectionFlags);
        arguments.putBoolean(keyForceLowestBitrate, this.forceLowestBitrate);
        arguments.putBoolean(keyForceHighestSupportedBitrate, this.forceHighestSupportedBitrate);
        arguments.putBoolean(keyAllowMultipleAdaptiveSelection, this.allowMultipleAdaptiveSelection);
        // Only the override values are written. Their map keys are rebuilt on reading from each
        // override's track group.
        arguments.putParcelableArrayList(keyOverrides, BundleableUtil.toBundleArrayList(this.overrides.values()));
        // The set is written as a primitive int array.
        arguments.putIntArray(keyDisabledTrackTypes, Ints.toArray(this.disabledTrackTypes));
        return arguments;
    }

    /**
     * Gives the Builder's Bundle constructor access to this key and the other private keys
     * returned by the accessors below.
     */
    static String minVideoWidthKey() { return keyMinVideoWidth; }

    static String minVideoHeightKey() { return keyMinVideoHeight; }

    static String minVideoFrameRateKey() { return keyMinVideoFrameRate; }

    static String minVideoBitrateKey() { return keyMinVideoBitrate; }

    static String viewportWidthKey() { return keyViewportWidth; }

    static String preferredTextLanguagesKey() { return keyPreferredTextLanguages; }

    static String maxAudioBitrateKey() { return keyMaxAudioBitrate; }
}
