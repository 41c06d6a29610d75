#!/bin/bash
# Does the Android Gradle plugin's AAR work for target/dependency/* (from dependency:copy): classes into
# target/classes; app + AAR resources through Debian's aapt (API 29) into target/resources.ap_ and R.java.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen
for f in dependency/*; do
  case $f in *.jar) unzip -qo $f -d classes; continue; esac
  d=aar/${f##*/}
  unzip -qo $f -d $d
  p=$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  # the old support library (for arouter-api): classes only, never over AndroidX's
  o=-o; [[ $p != android.support* ]] || o=-n
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -q $o $j -d classes; done
  if [[ -d $d/res && $o = -o ]]; then S="$S -S $d/res"; P=$P:$p; fi
done
# AAPT2-only syntax: <id name>, android:lStar (API 31), framework attrs re-declared with a format; @id before @+id
sed -i 's/<id name=/<item type="id" name=/g; s/<attr name="android:lStar"/<attr name="android_lStar" format="float"/
  s/<attr format="[^"]*" name="android:/<attr name="android:/' aar/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' aar/*/res/layout*/*.xml
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:}:com.torvato.module_home:com.cyredex.module_itjs_widget:com.chen.module_document_scaning -J gen -F resources.ap_
# a checked-in R.java wins; aapt's comments are 80% of R.java: drop them
cd gen
for r in $(find * -name R.java); do [ ! -f ../../src/main/java/$r ] || rm $r; done
find -name R.java | xargs sed -i '/\/\*/,/\*\//d'
