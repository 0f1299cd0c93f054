#!/bin/bash
# Build step run by Maven: unpacks the AARs that Maven copied to target/aar (their classes go to
# target/classes), then aapt2 links their resources and the app's into target/resources.ap_ and R.
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=() PKG=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; RES+=(-R $d.zip); fi
  [ -s $d/R.txt ] && PKG+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --extra-packages $(IFS=:; echo "${PKG[*]}") --auto-add-overlay "${RES[@]}" -R $T/app.zip
