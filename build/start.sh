#!/usr/bin/env bash
# Starts the app: builds it, runs the news server stand-in on 127.0.0.1, and launches the launcher
# activity under Robolectric (src/test/kotlin/.../AppStart.kt) pointed at it; stops the server at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8080}
mvn -q -B test-compile
cp=$(mvn -q -B dependency:build-classpath -Dmdep.outputFile=/dev/stdout -Dmdep.includeArtifactIds=gson)
java -cp "target/test-classes:$cp" stubs.server.NewsServer "$PORT" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.2; done
mvn -q -B surefire:test -Dtest=AppStart -Dindyarabia.server="http://127.0.0.1:$PORT" -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode=NATIVE
