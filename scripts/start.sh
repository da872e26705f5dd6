#!/usr/bin/env bash
# Starts the app: the local server (stubs/server), then the manifest's launcher activity on
# Robolectric. Leaves target/start-screen.png and target/start-screen.txt (the texts shown).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/server/LocalServer.java 8090 > target/local-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
echo "Screen: target/start-screen.png"; cat target/start-screen.txt
