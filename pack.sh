#!/bin/sh
# Packs the manifest and src/main/res into target/app.apk with Debian's aapt, each resource at the id that
# R.java gives it (through a public.xml derived from R.java), and takes androidx.test:monitor's classes
# out of its AAR for the tests. Maven runs it: sh pack.sh ANDROID_ALL_JAR MONITOR_AAR
set -e
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } / class / { t = $5 }
  / int / { n = $4; if (t == "style") gsub("_", ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, $6 }
  END { print "</resources>" }' src/main/java/com/f99/stakebot/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.apk
cd target && jar xf "$2" classes.jar
