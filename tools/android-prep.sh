#!/usr/bin/env bash
# Runs in the generate-sources phase (maven-antrun-plugin). Does what AGP would do:
#   1. unzip every AAR that maven-dependency-plugin copied to target/aars/{main,test}
#      and put its classes.jar (+ libs/*.jar) contents on the class path by unzipping them
#      into target/classes (main AARs) or target/test-classes (test AARs);
#   2. copy each AAR's res/ and rewrite/drop what aapt v1 + framework-res API 29 cannot link;
#   3. aapt package: app res + all AAR res -> target/resources.ap_ + target/R.txt, then
#      tools/GenR.java: R.java for the app package and every library package (non-final ids);
#   4. write Robolectric's com/android/tools/test_config.properties.
# Needs: bash, unzip, sed, grep, find, xargs, java, aapt + android-framework-res (Debian).
# After changing dependencies run `mvn clean` (stale AARs are not removed from target/).
#   5. the code imports R from more packages than the app's: copy the app's R.java into each.
# Usage: android-prep.sh <basedir> <build directory> <app package> [other package whose R is the app's ...]
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3; shift 3; R_ALIASES=("$@")
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# framework-res.apk from Debian is API 29: resource dirs for newer API levels cannot link against it
MAX_API=${MAX_API:-29}
AARS=$T/aars
GEN=$T/generated-sources/r
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# ---------------------------------------------------------------- 1. AAR classes
unpack() { # $1 = main|test  $2 = classes dir
  local set=$1 out=$2 stamp=$2/.aar-classes.stamp changed=0
  mkdir -p "$out"
  shopt -s nullglob
  for aar in "$AARS/$set"/*.aar; do
    local d=${aar%.aar}
    if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.stamp"; changed=1
    fi
  done
  if [ $changed = 1 ] || [ ! -f "$stamp" ]; then
    for d in "$AARS/$set"/*/; do
      for j in "$d"classes.jar "$d"libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
      done
    done
    rm -f "$out/module-info.class" "$out/META-INF/MANIFEST.MF"
    touch "$stamp"
  fi
  shopt -u nullglob
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# ---------------------------------------------------------------- 2. library res, filtered
FILTERED=$T/aar-res
mkdir -p "$FILTERED"
RES_ARGS=(); AAR_DIRS=()
for d in "$AARS"/main/*/ "$AARS"/test/*/; do
  name=$(basename "$d")
  AAR_DIRS+=("$d")
  [ -d "$d/res" ] || continue
  out=$FILTERED/$name
  if [ ! -f "$out/.stamp" ] || [ "$d/.stamp" -nt "$out/.stamp" ] || [ "$0" -nt "$out/.stamp" ]; then
    rm -rf "$out"; mkdir -p "$out"; cp -r "$d/res" "$out/res"
    # (a) resource folders qualified for API > MAX_API (values-v31, drawable-v33, ...)
    find "$out/res" -mindepth 1 -maxdepth 1 -type d | while read -r dir; do
      api=$(basename "$dir" | grep -oE -- '-v[0-9]+$' | tr -dc '0-9' || true)
      if [ -n "$api" ] && [ "$api" -gt "$MAX_API" ]; then rm -rf "$dir"; fi
    done
    # (b) aapt2-only syntax: inline <macro> values (material), <id name=x/> -> <item type="id">
    { grep -rlE '@macro/' "$out/res" --include='*.xml' || true; } > "$out/macro-users"
    if [ -s "$out/macro-users" ]; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out/res" --include='*.xml' \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$out/macros.sed"
      xargs -r sed -i -E -f "$out/macros.sed" < "$out/macro-users"
    fi
    # (c) framework attributes newer than API 29 (android:lStar) and format="" on android: attrs
    #     inside declare-styleable (aapt v1 takes that for a second definition)
    { grep -rlE '<macro |<id name=|%</dimen>|android:lStar|<attr [^>]*name="android:[^"]*"[^>]*format=|<attr [^>]*format="[^"]*"[^>]*name="android:' \
        "$out/res" --include='*.xml' || true; } | xargs -r sed -i -E \
      -e '/<macro name=/d' \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e '/<attr name="android:lStar"[^>]*\/>/d' \
      -e '/<item name="android:lStar">[^<]*<\/item>/d' \
      -e 's/ android:lStar="[^"]*"//g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    # (d) aapt v1 cannot resolve a forward "@id/x" to an id made by a later "@+id/x": use "@+id/" everywhere
    { grep -rl '"@id/' "$out/res" --include='*.xml' --exclude-dir='values*' || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
    touch "$out/.stamp"
  fi
  RES_ARGS+=(-S "$out/res")
done

# ---------------------------------------------------------------- 3. aapt link
ASSETS=$BASE/src/main/assets; mkdir -p "$T/empty-assets"; [ -d "$ASSETS" ] || ASSETS=$T/empty-assets
# (a) a first link without public.xml tells which resources the build defines; tools/public-ids.py
#     then pins those that the code's id tables name to the tables' values (res/values/public.xml)
rm -rf "$T/pass1" "$T/res-pass1"; mkdir -p "$T/pass1"; cp -r "$BASE/src/main/res" "$T/res-pass1"; rm -f "$T/res-pass1/values/public.xml"
"$AAPT" package -f --auto-add-overlay --non-constant-id -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$T/res-pass1" "${RES_ARGS[@]}" -J "$T/pass1" --output-text-symbols "$T/pass1"
python3 "$BASE/tools/public-ids.py" "$BASE/src/main/java" "$T/pass1/R.txt" "$BASE/src/main/res/values/public.xml" \
  "$BASE/src/main/res" $(printf '%s\n' "${RES_ARGS[@]}" | grep -v '^-S$')
rm -rf "$T/aapt-r"; mkdir -p "$T/aapt-r"
# (--extra-packages would write a full copy of the app's R.java for each of the ~100 library
#  packages: 275 MB of source; GenR below writes each library only the symbols of its R.txt)
"$AAPT" package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$T/aapt-r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
echo "android-prep: linked app res + $(( ${#RES_ARGS[@]} / 2 )) library res folders -> $T/resources.ap_"
rm -rf "$GEN"; mkdir -p "$GEN"
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASE/tools/GenR.java" "$APP_PKG" "$T/R.txt" "$GEN" "${AAR_DIRS[@]}"
for pkg in "${R_ALIASES[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package ${APP_PKG//./\\.};/package $pkg;/" "$GEN/${APP_PKG//.//}/R.java" > "$GEN/${pkg//.//}/R.java"
done

# ---------------------------------------------------------------- 4. Robolectric config
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
