#!/bin/bash
# Starts the app as a user would: the API server stand-in (stubs/server) on 127.0.0.1:8089, the
# Play Store's referrer service stand-in (stubs/device) answering REFERRER, then the manifest's
# launcher activity under Robolectric (StartApp), following each activity it reaches; screenshots
# go to target/screens/ where Robolectric's native graphics load (nativeruntime-dist-compat
# 1.0.19 has their library for Linux x86_64 and macOS, not Linux Arm: there the start runs on
# legacy graphics and takes none).   Usage: bash start.sh [REFERRER]
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
graphics=LEGACY
case "$(uname -s)-$(uname -m)" in Linux-x86_64|Darwin-*) graphics=NATIVE ;; esac
java stubs/server/ApiServer.java 8089 > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dreferrer=${1:-utm_source=google-play&utm_medium=organic}" -Drobolectric.graphicsMode=$graphics
ls target/screens
