#!/usr/bin/env bash
# What Android's build does before javac, called by the pom: unpacks the AARs that
# maven-dependency-plugin copied, their classes beside the app's (the tests' for test AARs),
# then has Debian's aapt make R and a resource apk from the app's and the AARs' resources.
set -euo pipefail
t=target
args=()
for a in $t/aars/*.aar $t/test-aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  classes=$t/classes
  if [[ $a == $t/test-aars/* ]]; then classes=$t/test-classes
  elif [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
  unzip -qo "$d/classes.jar" -d $classes
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
  -J $t/generated-sources/r -F $t/resources.ap_
