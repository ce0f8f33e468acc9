#!/usr/bin/env bash
# Starts or stops a private MariaDB on 127.0.0.1 for the service, with its data in .mariadb/.
#   scripts/mariadb.sh start   installs mariadb-server when missing, starts the server and
#                              creates the database and user of application.properties
#   scripts/mariadb.sh stop    stops it
# DB_PORT, DB_NAME, DB_USER and DB_PASSWORD override the defaults, as they do for the service.
set -euo pipefail
cd "$(dirname "$0")/.."
DATA="$PWD/.mariadb"
SOCKET="$DATA/mariadb.sock"
PORT="${DB_PORT:-3306}"
NAME="${DB_NAME:-avenida_magazine}"
USER_NAME="${DB_USER:-avenida}"
PASSWORD="${DB_PASSWORD:-avenida}"
MARIADBD="$(command -v mariadbd || echo /usr/sbin/mariadbd)"

case "${1:-}" in
start)
    if [ ! -x "$MARIADBD" ]; then
        apt-get update -q
        DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
    fi
    if [ ! -d "$DATA/db/mysql" ]; then
        mkdir -p "$DATA"
        mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$DATA/db" > "$DATA/install.log"
    fi
    "$MARIADBD" --no-defaults --user="$(id -un)" --datadir="$DATA/db" --socket="$SOCKET" \
        --bind-address=127.0.0.1 --port="$PORT" --pid-file="$DATA/mariadb.pid" \
        --log-error="$DATA/error.log" >> "$DATA/error.log" 2>&1 &
    for _ in $(seq 1 60); do
        mariadb-admin --no-defaults --socket="$SOCKET" ping > /dev/null 2>&1 && break
        sleep 1
    done
    mariadb --no-defaults --socket="$SOCKET" <<SQL
CREATE DATABASE IF NOT EXISTS \`$NAME\`;
CREATE USER IF NOT EXISTS '$USER_NAME'@'localhost' IDENTIFIED BY '$PASSWORD';
CREATE USER IF NOT EXISTS '$USER_NAME'@'127.0.0.1' IDENTIFIED BY '$PASSWORD';
GRANT ALL ON \`$NAME\`.* TO '$USER_NAME'@'localhost';
GRANT ALL ON \`$NAME\`.* TO '$USER_NAME'@'127.0.0.1';
SQL
    echo "MariaDB is up on 127.0.0.1:$PORT, database $NAME"
    ;;
stop)
    mariadb-admin --no-defaults --socket="$SOCKET" shutdown
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
