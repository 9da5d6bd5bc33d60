#!/bin/sh
# Compiles the server stand-in (stubs/server/java) into target/server-classes and runs it on loopback:
# API on port 8864, game domain on port 8866 (or the two ports given as arguments).
set -e
cd "$(dirname "$0")/../.."
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar"
mkdir -p target/server-classes
javac -encoding UTF-8 -source 8 -target 8 -nowarn -d target/server-classes -cp "$GSON" stubs/server/java/petserver/*.java
exec java -cp "$GSON:target/server-classes" petserver.PetServer "$@"
