#!/usr/bin/env bash
# Starts PostgreSQL on this machine, creates the database and its user from Config/eodapp.properties,
# and loads db/schema.sql. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

setting() { sed -n "s/^$1=//p" Config/eodapp.properties | tr -d '\r'; }
DB_USER=$(setting talnovan.db.user)
DB_PASS=$(setting talnovan.db.password)
DB_NAME=$(setting talnovan.db.url | sed 's#.*/##')

if ! command -v pg_ctlcluster >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
VERSION=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$VERSION main" || pg_createcluster "$VERSION" main
pg_ctlcluster "$VERSION" main status >/dev/null 2>&1 || pg_ctlcluster "$VERSION" main start

psql_admin() { su postgres -c "psql -v ON_ERROR_STOP=1 -qAt $*"; }
if [ -z "$(psql_admin "-c \"SELECT 1 FROM pg_roles WHERE rolname = '$DB_USER'\"")" ]; then
    psql_admin "-c \"CREATE ROLE $DB_USER LOGIN PASSWORD '$DB_PASS'\""
fi
if [ -z "$(psql_admin "-c \"SELECT 1 FROM pg_database WHERE datname = '$DB_NAME'\"")" ]; then
    psql_admin "-c \"CREATE DATABASE $DB_NAME OWNER $DB_USER\""
fi
PGOPTIONS="-c client_min_messages=warning" PGPASSWORD="$DB_PASS" psql -v ON_ERROR_STOP=1 -q -h localhost -U "$DB_USER" -d "$DB_NAME" -f db/schema.sql
echo "database $DB_NAME ready on localhost"
