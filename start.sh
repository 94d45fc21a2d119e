#!/bin/sh
# Starts the score server stand-in (stubs/ScoreServer.java) on a free loopback port, then the game in
# the MicroEmulator window with its HTTP requests sent to the stand-in as a proxy.
# The stand-in stops when the window closes.
set -e
cd "$(dirname "$0")"
mvn -B -q compile
LOG=$(mktemp)
java stubs/ScoreServer.java 0 > "$LOG" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null; rm -f "$LOG"' EXIT
until PORT=$(sed -n 's/^score server on port //p' "$LOG"); [ -n "$PORT" ]; do
	kill -0 $SERVER
	sleep 0.2
done
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" \
	-cp ~/.m2/repository/org/microemu/microemulator/2.0.4/microemulator-2.0.4.jar:target/classes \
	org.microemu.app.Main --usesystemclassloader GMIDlet
