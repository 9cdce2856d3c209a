#!/usr/bin/env bash
# The start: launches the app in Robolectric as a user would (the Application, then MainActivity on
# its first screen) with the replacement server (stubs/server) on a free port of this machine, and
# saves a picture of the first screen as target/start-screen.png (StartTest).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
test -s target/start-screen.png && echo "Start screen saved to $PWD/target/start-screen.png"
