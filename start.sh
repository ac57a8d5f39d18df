#!/usr/bin/env bash
# The start: boots the app under Robolectric from Splash_Activity's launcher intent, with the
# stand-in ad service serving ANSWERS and the stand-in media store listing the videos in VIDEOS,
# then plays the actions (see README.md). Screens are written to target/screen-N.png.
# usage: ./start.sh ANSWERS VIDEOS [ACTION ...]
set -e
cd "$(dirname "$0")"
answers=$(realpath "$1") videos=$(realpath "$2")
shift 2
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Danswers="$answers" -Dvideos="$videos" -Dactions="$(printf '%s\n' "$@")"
