#!/usr/bin/env bash
# Starts the app: the launcher activity under Robolectric (src/test/java/smk/smartkeeda/AppStart.kt),
# which prints the texts on the screen and saves a picture of it in target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
