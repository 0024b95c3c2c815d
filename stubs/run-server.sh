#!/bin/sh
# Starts the stand-in API server (stubs/server/StubServer.kt) alone, for local runs:
#   stubs/run-server.sh [port] [data file]     port 0 or none: a free port; data: stubs/stub-data.json
# It prints the base URL; the app's three base URLs are that plus api/, static/ and catalog/.
set -e
cd "$(dirname "$0")/.."
[ target/test-classes/stubs/server/StubServer.class -nt stubs/server/StubServer.kt ] || mvn -B -q test-compile
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
jar() { v=$(sed -n "s|.*<artifactId>$2</artifactId><version>\([^<]*\)</version>.*|\1|p" pom.xml | head -n 1); echo "$repo/$1/$2/$v/$2-$v.jar"; }
cp="target/test-classes:$(jar org/jetbrains/kotlin kotlin-stdlib):$(jar org/jetbrains/kotlinx kotlinx-serialization-core-jvm):$(jar org/jetbrains/kotlinx kotlinx-serialization-json-jvm)"
exec java -cp "$cp" stubs.server.StubServerKt "$@"
