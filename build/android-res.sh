#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin copied the AARs to target/aar/*.aar (app) and target/aar-test/*.aar (tests).
#   1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#      (test AARs: into target/test-classes), so javac and surefire see the classes;
#   2. runs Debian's aapt over src/main/res plus every AAR's res/ (and assets/): writes R.java for the
#      app package and for each library package whose R the library classes read, all with the same
#      ids (target/generated-sources/r), and the resource apk target/android/resources.ap_
#      (resources.arsc + compiled XML + assets) that Robolectric loads
#      (src/test/resources/com/android/tools/test_config.properties points at it).
# Usage: build/android-res.sh <basedir> <target dir>       Needs: aapt, android-framework-res, unzip.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
target=${2:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
aapt=$(command -v aapt || true)
if [ -z "$aapt" ] || [ ! -f "$framework" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# 1. each AAR -> target/aar/<groupId.artifactId>/, its classes -> the class path
unpack() {  # unpack <dir with *.aar> <classes dir>
  local dir=$1 classes=$2 aar name jar
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=${aar%.aar}
    if [ ! -d "$name" ] || [ "$aar" -nt "$name" ]; then
      rm -rf "$name" && mkdir -p "$name"
      unzip -qq -o "$aar" -d "$name"
      touch "$name"
    fi
    for jar in "$name"/classes.jar "$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"   # a library's manifest is not the app's
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

# 2. resources
out=$target/android
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen"

# every library class file in one blob, to see which library packages' R classes they read
classbytes=$out/library-classes.bin
for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -p "$jar"; fi
done > "$classbytes"

args=(-S "$base/src/main/res")       # the app's resources first: the first -S that defines a name wins
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
packages=()
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then args+=(-A "$dir/assets"); fi
  # an R class (same ids as the app's) for each library package whose R the library classes read
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ] && grep -aqF "${pkg//.//}/R\$" "$classbytes"; then packages+=("$pkg"); fi
done
rm -f "$classbytes"
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi

"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${args[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"
