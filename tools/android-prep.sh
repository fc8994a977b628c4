#!/usr/bin/env bash
# Called by Maven (generate-sources). Needs: aapt + android-framework-res (Debian), a JDK's `jar`.
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. puts each AAR's classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes),
#  3. runs aapt once over src/main/res + all AAR res dirs: R.java for the manifest package, every
#     AAR's package and the extra packages, plus the resource APK Robolectric loads.
# usage: android-prep.sh BASEDIR BUILDDIR EXTRA_PACKAGES(colon separated, may be empty)
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$OUT/aars
mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes"

# unpack_list LISTFILE SUBDIR CLASSDIR -> prints the unpacked dirs in list order
unpack_list() {
  local list=$1 sub=$2 classes=$3 i=0 aar dir
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    i=$((i+1))
    dir=$AARS/$sub/$(printf '%03d' $i)-$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && jar xf "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$classes" && jar xf "$j")
      done
      touch "$dir/.done"
    fi
    echo "$dir"
  done
}

MAIN_DIRS=$(unpack_list "$AARS/main.cp" main "$OUT/classes")
unpack_list "$AARS/test.cp" test.d "$OUT/test-classes" >/dev/null
# classes.jar files may be multi-release: keep them plain class-path dirs
for c in "$OUT/classes" "$OUT/test-classes"; do
  rm -rf "$c/META-INF/versions" "$c/module-info.class"
done

# AAR res is written for aapt2; Debian's aapt (v1) needs two rewrites of the unpacked copies:
#  <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle, savedstate)
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>     (constraintlayout: "already defined")
for d in $MAIN_DIRS; do
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
done

# aapt (v1) rejects a forward reference @id/x that is declared by @+id/x further down the
# same layout (material 1.4.0 time picker): declare every id the AARs use in one extra res dir.
IDS=$AARS/ids-res/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for d in $MAIN_DIRS; do [ -d "$d/res" ] && grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$d/res" || true; done \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/aar-ids.xml"

# ---- aapt ----
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
PKGS=()
for d in $MAIN_DIRS; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
RES_ARGS+=(-S "$AARS/ids-res")
[ -n "$EXTRA" ] && PKGS+=(${EXTRA//:/ })
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

RDIR=$OUT/generated-sources/r
APK=$OUT/resources.ap_
# up to date? (same R packages, and nothing in src/main/res, the manifest, assets or the AAR lists is newer than the APK)
if [ -f "$APK" ] && [ "$(cat "$OUT/classes/.r-stamp" 2>/dev/null)" = "$EXTRA_PKGS" ] && \
   [ -z "$(find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$BASE/src/main/assets" "$AARS/main.cp" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "android-prep: R classes and $APK up to date"; exit 0
fi
rm -rf "$RDIR"; mkdir -p "$RDIR"
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")

echo "android-prep: aapt over ${#RES_ARGS[@]} args, R packages: $EXTRA_PKGS"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$RDIR" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$APK"

# Compile the (huge: ~2 MB each) R.java files once, straight into target/classes, rather than
# handing them to kotlinc and javac as sources: both then see them as classes on the class path.
find "$RDIR" -name R.java > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$OUT/r-sources.txt"
echo "$EXTRA_PKGS" > "$OUT/classes/.r-stamp"
# javac inlines R ids: forget its up-to-date state so that main and test classes are compiled anew
rm -rf "$OUT/maven-status/maven-compiler-plugin"
