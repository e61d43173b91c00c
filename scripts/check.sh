#!/usr/bin/env bash
# Compile-check for developers: javac over the given files (others are read from the source roots when
# referenced) against the libraries and the generated R, into a private folder.  Usage: scripts/check.sh NAME FILE...
set -euo pipefail
cd "$(dirname "$0")/.."
name=$1; shift
out=/tmp/check-$name; rm -rf "$out"; mkdir -p "$out"
javac -nowarn -encoding UTF-8 -proc:none -d "$out" -cp "$(cat target/cp.txt)" \
  -sourcepath src/main/java:stubs:target/generated-sources/r "$@" 2>&1 | grep -v '^Note:' | head -${LINES_SHOWN:-80}
