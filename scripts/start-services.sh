#!/usr/bin/env bash
# Starts the services the tests and programs need on this machine: a display (Xvfb on :99)
# and MariaDB on localhost. Safe to run again: what runs already is left alone.
# Use:  bash scripts/start-services.sh && export DISPLAY=:99
set -euo pipefail
cd "$(dirname "$0")"

# A lock and socket left by an Xvfb that has ended (a stopped session) would keep a new one from starting.
if ! xdpyinfo -display :99 >/dev/null 2>&1; then
  rm -f /tmp/.X99-lock /tmp/.X11-unix/X99
  nohup Xvfb :99 -screen 0 1280x1024x24 >/tmp/xvfb.log 2>&1 &
  for i in $(seq 1 30); do xdpyinfo -display :99 >/dev/null 2>&1 && break; sleep 1; done
fi

if command -v mysqld >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ]; then
  if ! mysqladmin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
    nohup mysqld_safe >/tmp/mariadb.log 2>&1 &
    for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
  fi
  # Databases, users and settings of the parts (idempotent statements).
  for f in mariadb-init/*.sql; do
    [ -e "$f" ] && mysql < "$f"
  done
fi
echo "services: display :99, MariaDB $(mysqladmin ping 2>/dev/null || echo 'not installed')"
