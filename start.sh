#!/bin/bash
# Starts the app as a user would: the API server stand-in (stubs/server) on 127.0.0.1:8089, then
# the manifest's launcher activity under Robolectric (StartApp), following each activity it reaches;
# screenshots go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
java stubs/server/ApiServer.java 8089 > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
