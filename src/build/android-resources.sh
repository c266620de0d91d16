#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Turns the AARs that
# maven-dependency-plugin copied to target/aar/{main,test} into what javac and
# Robolectric need:
#   classes.jar (+ libs/*.jar) of main AARs -> unpacked into target/classes
#   classes.jar of test-only AARs           -> unpacked into target/test-classes
#   res/ of the app and of every AAR        -> one aapt run (libraries as overlays)
#   R.java for the app and each library package -> target/generated-sources/r
#   resource apk (compiled manifest, resources.arsc, res/, assets/)
#                                           -> target/android/resources.ap_
# Needs Debian's aapt, android-framework-res and unzip.
set -euo pipefail

basedir=${1:?usage: android-resources.sh BASEDIR [TARGET]}
target=${2:-$basedir/target}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

exploded=$target/aar/exploded
gen=$target/generated-sources/r
out=$target/android
rm -rf "$exploded" "$gen" "$out"
mkdir -p "$exploded" "$gen" "$out" "$target/classes" "$target/test-classes"

unpack_classes() { # exploded-aar-dir destination
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

# "R.txt-line-count dir package" for each main AAR.
libs=()
for scope in main test; do
  for aar in "$target/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=$exploded/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ "$scope" = test ]; then
      unpack_classes "$d" "$target/test-classes"
    else
      unpack_classes "$d" "$target/classes"
      rtxt=0; [ -f "$d/R.txt" ] && rtxt=$(wc -l < "$d/R.txt")
      libs+=("$rtxt $d $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done

# aapt gives the leftmost -S the highest priority and treats the later ones as
# overlays. App first; then libraries with dependents before their dependencies:
# a library's R.txt lists its own and all its dependencies' resources, so the
# larger R.txt comes first.
res_args=(-S "$basedir/src/main/res")
pkgs=()
while read -r rtxt d pkg; do
  [ -n "${d:-}" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # Every library whose R.txt is non-empty gets its own R class (android.support.v7.appcompat.R, ...).
  if [ "$rtxt" -gt 0 ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done < <(printf '%s\n' "${libs[@]}" | sort -k1,1nr -k2,2)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args=(-A "$basedir/src/main/assets")

# No library manifest declares components here, so the app's manifest is the merged one.
cp "$manifest" "$out/AndroidManifest.xml"

cmd=(aapt package -f -m --auto-add-overlay
     -M "$out/AndroidManifest.xml"
     -I "$framework"
     "${res_args[@]}"
     "${asset_args[@]}"
     -J "$gen"
     --extra-packages "$extra"
     -F "$out/resources.ap_")
printf '%q ' "${cmd[@]}" > "$out/aapt-command.txt"
"${cmd[@]}"
